/*
 * Collects what a device registration carries: contact and identity strings, news and shopping
 * flags stored as 0 or 1, the SDK level and ten level values. The full constructor seeds the
 * levels through setDefaultLevels and applies DeviceUtils checks to stickerAddress and phone.
 * setKPCustomLevels and setMagenCustomLevels overwrite only some of those seeds, so call them
 * after construction.
 */
package com.veldalor.bravonix.model;

import android.os.Build;

import app.device.DeviceUtils;

public class UserRegDetails {


	public String name, email, phone, deviceModel, sendMsgPhone;
	public String deviceID;
	public String stickerAddress;
	public String password;
	private String regId;
	private int news, shopping;
	private int osVersion;
	private String dealer, friend;
	public String phoneNoChange;
	/**
	 * level becomes 2, and level_7 to level_9 are 100 in both sets.
	 */
	private void setDefaultLevels(boolean alternateDefaults){
		level = 2;
		if(alternateDefaults){
			level_1 = 100;
			level_2 = 80;
			level_3 = 60;
			level_4 = 70;
			level_5 = 70;
			level_6 = 70;
		}else{
			level_1 = 20;
			level_2 = 50;
			level_3 = 60;
			level_4 = 40;
			level_5 = 50;
			level_6 = 50;
		}
		level_7 = 100;
		level_8 = 100;
		level_9 = 100;
	}
	public UserRegDetails(String name, String email, String phone, String dealer, String friend, String deviceModel, String deviceID, String stickerAddress, String password, String regId, boolean news, boolean shopping, boolean alternateDefaults, String sendMsgPhone) {
		// The stickerAddress argument is kept only when hasKeyboard2 and hasVendorFile are both
		// false.
		if(DeviceUtils.hasKeyboard2()){
			stickerAddress = "Gold";
		}
		else{
			if(DeviceUtils.hasVendorFile()){
				stickerAddress = "Show";
			}
		}

		this.name = name;
		this.email = email;
		this.phone = phone;
		this.deviceModel = deviceModel;
		this.deviceID = deviceID;
		this.stickerAddress = stickerAddress;
		this.password = password;
		this.regId = regId;
		this.dealer = dealer;
		this.friend = friend;
		this.sendMsgPhone = sendMsgPhone == null ? "" : sendMsgPhone;
		// alternateDefaults inverts the flags: news true stores 0 and news false stores 1, and
		// shopping works the same way.
		if(alternateDefaults){
			this.news = news ? 0 : 1;
			this.shopping = shopping ? 0 : 1;
		}
		else{
			this.news = news ? 1 : 0;
			this.shopping = shopping ? 1 : 0;
		}
		setDefaultLevels(alternateDefaults);
		// Under the same two checks the given phone moves to phoneNoChange and phone is left
		// empty.
		if(DeviceUtils.hasKeyboard2() || DeviceUtils.hasVendorFile()){
			phoneNoChange = this.phone;
			this.phone = "";
		}

		osVersion = Build.VERSION.SDK_INT;
	}
	private int level, level_1, level_2, level_3, level_4, level_5, level_6, level_7, level_8, level_9;
	/**
	 * The checks run in order, so with both level1 flags true level1high wins and leaves level_1 =
	 * 30 and level = 3. Flags that are false keep the earlier values.
	 */
	public void setKPCustomLevels(boolean level1low, boolean level1high, boolean level4, boolean level5, boolean level6){
		if(level1low){
			level_1 = 10;
			level = 1;
		}
		if(level1high){
			level_1 = 30;
			level = 3;
		}
		if(level5){
			level_5 = 60;
		}
		if(level6){
			level_6 = 60;
		}
		if(level4){
			level_4 = 30;
		}
	}
	/**
	 * Leaves level alone; with both level1 flags true, level_1 ends at 60.
	 */
	public void setMagenCustomLevels(boolean level1low, boolean level1high, boolean level4, boolean level5, boolean level6){
		if(level1low){
			level_1 = 70;
		}
		if(level1high){
			level_1 = 60;
		}
		if(level5){
			level_5 = 50;
		}
		if(level6){
			level_6 = 50;
		}
		if(level4){
			level_4 = 60;
		}
	}
	public int version;
	public UserRegDetails setVersion(int ver){
		version = ver;
		return this;
	}

	/**
	 * Sets levels, news and shopping as the full constructor does with alternateDefaults false,
	 * but email, phone and password stay null.
	 */
	public UserRegDetails(String name, String deviceID){
		osVersion = Build.VERSION.SDK_INT;
		deviceModel = DeviceUtils.getDeviceModel();

		news = 0;
		shopping = 0;
		regId = null;
		dealer = null;
		friend = null;
		setDefaultLevels(false);

		this.name = name;
		this.deviceID = deviceID;
	}

	public UserRegDetails(String deviceId) {
		osVersion = Build.VERSION.SDK_INT;
		this.deviceID = deviceId;
		deviceModel = DeviceUtils.getDeviceModel();
	}
}
