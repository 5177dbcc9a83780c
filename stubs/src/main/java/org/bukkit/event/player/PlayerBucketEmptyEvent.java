// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerEvent {
	final Block clicked;
	final BlockFace face;
	final Material bucket;

	public PlayerBucketEmptyEvent(Player player, Block clicked, BlockFace face, Material bucket) {
		super(player);
		this.clicked = clicked;
		this.face = face;
		this.bucket = bucket;
	}

	public Block getBlockClicked() {
		return clicked;
	}

	public BlockFace getBlockFace() {
		return face;
	}

	public Material getBucket() {
		return bucket;
	}
}
