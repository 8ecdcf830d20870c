package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

/**
 * This class is mapped as a DB table
 * every line holds a Telegram chat id.
 */
@Entity
public class TelegramFilterItem {
    public long id;
    /**
     * Stored as text. A null value is skipped on put, not written.
     */
    public String chatIdStr;
}
