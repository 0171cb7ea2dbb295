/*
 * Holds one level's pool of weighted items with a texture id and a name, draws one item by weight
 * to generate at a block position, and turns each item into a string line.
 */
package oneblock.world;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import oneblock.weighteditems.WeightedActivable;

public class BlockContent {

	private ArrayList<WeightedActivable<?>> items = new ArrayList<>();
	final private String circleTexture, typeName;
	/**
	 * Sum of field_76292_a over items; only addItem updates it, and generateRandom passes it as
	 * the total weight.
	 */
	private int totalWeight = 0;
	private Random rand = new Random();

	public BlockContent(String circleTexture, String name, Object... items) {
		for (Object item : items) {
			// Any argument that is not a WeightedActivable throws ClassCastException here.
			this.addItem((WeightedActivable<?>) item);
		}
		this.circleTexture = circleTexture;
		this.typeName = name;
	}

	public void generateRandom(ServerWorld world, BlockPos pos) {
		WeightedRandom.func_76273_a(rand, items, this.totalWeight).generate(world, pos);
	}

	public String getCircleTexture() {
		return circleTexture;
	}

	public String getLevelName() {
		return typeName;
	}

	public ArrayList<String> serialize() {
		ArrayList<String> serialized = new ArrayList<String>();
		for (WeightedActivable<?> item : items) {
			serialized.add(item.serialize());
		}
		return serialized;
	}

	public void addItem(WeightedActivable<?> item) {
		items.add(item);
		this.totalWeight += item.field_76292_a;
	}

	public String toString() {
		return String.join(";", this.serialize());
	}
}
