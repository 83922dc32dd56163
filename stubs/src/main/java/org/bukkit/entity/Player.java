// Stand-in for the Bukkit API, not the real one: an online player of the stand-in server; toString shows its state.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender {

	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory(getName());
	private final Inventory enderChest = new Inventory("ENDER_CHEST", getName(), 27);
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight;

	public Player(Server server, String name, Location location) {
		super(name);
		this.server = server;
		this.location = location;
	}

	public void sendMessage(String message) {
		server.print("[" + getName() + "] " + message);
	}

	/** Ops have every permission, others none. */
	public boolean hasPermission(String permission) {
		return server.isOp(getName());
	}

	public String getDisplayName() {
		return getName();
	}

	/**
	 * Always loopback on port 25565, whereas Bukkit gives the client's own address.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public void kickPlayer(String reason) {
		server.kick(this, reason);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	/**
	 * Fixed at 20, whereas Bukkit returns the player's current maximum, which can be changed.
	 */
	public double getMaxHealth() {
		return 20;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}

	/** The stand-in has no blocks, so there is no workbench to look for. */
	public void openWorkbench(Location location, boolean force) {
		// The force flag is ignored and nothing is returned, whereas Bukkit returns the opened
		// view.
		this.openInventory = new Inventory("WORKBENCH", getName(), 10);
	}

	@Override
	public String toString() {
		return getName() + ": " + location + ", " + gameMode + ", health " + health + ", food " + foodLevel + ", flight "
				+ allowFlight + ", open " + openInventory + ", items " + inventory;
	}
}
