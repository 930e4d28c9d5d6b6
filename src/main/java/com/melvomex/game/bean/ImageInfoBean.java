/*
 * One tile kind: type selects the movement behaviour, the stats feed battles, and npc tiles use
 * text and script.
 */
package com.melvomex.game.bean;

/** One tile kind. */
public class ImageInfoBean {
    public int id;
    public String image;
    public String type;
    public String name;
    public int hp, attack, defense, money;
    public String text, script;
}
