/*
 * Client-side initializer that runs only in the client environment and registers nothing.
 */
package com.lanrara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class JcurrencyClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

	}
}
