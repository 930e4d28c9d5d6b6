/*
 * Copies an enemy tile's battle stats into a Serializable object so they can travel in a fragment
 * argument Bundle.
 */
package com.melvomex.game.bean;

import java.io.Serializable;

public class EnemyProperty implements Serializable {
    public String name;
    public int hp, attack, defense, money;

    public EnemyProperty(ImageInfoBean b) {
        name = b.name;
        hp = b.hp;
        attack = b.attack;
        defense = b.defense;
        money = b.money;
    }
}
