/*
 * Mutable holder for one player's balance, a long starting at zero.
 */
package com.lanrara.jcurrency.data;

public class PlayerData {

	public long money;
}
