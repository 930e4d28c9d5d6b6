package com.melvomex.game.bean;

/** One floor: tiles[y][x], null = open floor. */
public class MapBean {
    public int floor;
    public int width, height;
    public ImageInfoBean[][] tiles;
}
