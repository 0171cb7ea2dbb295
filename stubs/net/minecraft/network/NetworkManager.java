// Stand-in for Minecraft's NetworkManager: there is no network, it is only passed along.
package net.minecraft.network;

public class NetworkManager {
}
