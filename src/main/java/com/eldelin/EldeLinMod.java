package com.eldelin;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EldeLinMod implements ModInitializer {
	public static final String MOD_ID = "eldelin";
	/**
	 * One logger, named after MOD_ID, is shared by every class in the mod.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// All real functionality is registered from EldeLinClient
		// (a ClientModInitializer) - this just confirms the mod is loaded.
		LOGGER.info("Where is it? - Container Searcher loaded");
	}
}
