/*
 * Immutable holder of one int and two strings, set together in the constructor and afterwards only
 * read back through the three getters.
 */
package com.elrador.proeightgame;

public class Card {
    private int image;
    private String image_chips;
    private String money;

    public Card(int image, String image_chips, String money) {
        this.image = image;
        this.image_chips = image_chips;
        this.money = money;
    }

    public int getImage() {
        return image;
    }

    public String getImage_chips() {
        return image_chips;
    }

    public String getMoney() {
        return money;
    }
}
