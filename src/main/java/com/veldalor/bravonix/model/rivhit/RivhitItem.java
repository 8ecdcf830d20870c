package com.veldalor.bravonix.model.rivhit;

// JSON names follow the PascalCase of RivhitRequest; they are a guess.
public class RivhitItem {
    public int Quantity;
    public int Price;
    public String Description;

    public RivhitItem(String description, int price) {
        this(1, price, description);
    }

    public RivhitItem(int quantity, int price, String description) {
        this.Quantity = quantity;
        this.Price = price;
        this.Description = description;
    }
}
