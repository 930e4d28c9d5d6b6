/*
 * Hero state that Gson reads from start.json and writes into save records: floor and position,
 * stats, money, key counts by colour and tools by name.
 */
package com.melvomex.game.bean;

import java.io.Serializable;
import java.util.Map;

/** The hero ("game main"). */
public class GameInformation {
    public int floor, x, y, hp, damage, defense, money;
    public Map<String, Integer> keys;
    public Map<String, ToolProperty> tools;

    /**
     * Serializable so that a tool can be passed as a fragment argument.
     */
    public static class ToolProperty implements Serializable {
        public String name, tip;
        public UseState state;
        public int timeLimit;
    }

    public enum UseState { passive, active }
}
