package net.minecraft;

/** Stand-in for the game's living entity (intermediary class_1309), such as the player. */
public class class_1309 extends class_1297 {
}
