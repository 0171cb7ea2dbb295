// Stand-in for Minecraft's Entity: a position, rotation, passengers, capabilities and its other NBT kept as read.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static final String[] OWN_TAGS = {"id", "Pos", "Motion", "Rotation", "UUID", "Passengers", "ForgeCaps"};
    private final EntityType<?> type;
    public World field_70170_p;
    private double x, y, z;
    public float field_70177_z, field_70125_A;
    protected UUID uuid = UUID.randomUUID();
    private boolean sneaking;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private CompoundNBT other = new CompoundNBT();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public String func_70022_Q() { return type.name.toString(); }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }
    public boolean func_225608_bj_() { return sneaking; }
    public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * The box is a fixed 0.6 by 1.8 for every type here, while Minecraft sizes it by entity type.
     */
    public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_184220_m(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.orElse(null) != null) return found;
        }
        return LazyOptional.empty();
    }

    public boolean func_184198_c(CompoundNBT nbt) {
        if (vehicle != null) return false;
        nbt.func_74778_a("id", func_70022_Q());
        func_189511_e(nbt);
        return true;
    }

    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Tags that are not read back are kept and written out again here, while Minecraft writes
        // only what the entity itself holds.
        for (String key : other.func_150296_c()) nbt.func_218657_a(key, other.func_74781_a(key).func_74737_b());
        nbt.func_218657_a("Pos", list(NumberNBT.ofDouble(x), NumberNBT.ofDouble(y), NumberNBT.ofDouble(z)));
        // Motion is always saved as zero here because this stub keeps no velocity.
        nbt.func_218657_a("Motion", list(NumberNBT.ofDouble(0), NumberNBT.ofDouble(0), NumberNBT.ofDouble(0)));
        nbt.func_218657_a("Rotation", list(NumberNBT.ofFloat(field_70177_z), NumberNBT.ofFloat(field_70125_A)));
        nbt.func_74783_a("UUID", new int[]{(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(), (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
        CompoundNBT caps = new CompoundNBT();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable) caps.func_218657_a(key.toString(), ((INBTSerializable<?>) provider).serializeNBT());
        });
        if (!caps.func_82582_d()) nbt.func_218657_a("ForgeCaps", caps);
        if (!passengers.isEmpty()) {
            ListNBT riders = new ListNBT();
            for (Entity passenger : passengers) {
                CompoundNBT rider = new CompoundNBT();
                rider.func_74778_a("id", passenger.func_70022_Q());
                riders.add(passenger.func_189511_e(rider));
            }
            nbt.func_218657_a("Passengers", riders);
        }
        return nbt;
    }

    private static ListNBT list(INBT... values) {
        ListNBT list = new ListNBT();
        for (INBT value : values) list.add(value);
        return list;
    }

    @SuppressWarnings("unchecked")
    public void func_70020_e(CompoundNBT nbt) {
        other = nbt.func_74737_b();
        for (String key : OWN_TAGS) other.func_82580_o(key);
        ListNBT pos = nbt.func_150295_c("Pos", 6);
        if (pos.size() == 3) func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
        ListNBT rotation = nbt.func_150295_c("Rotation", 5);
        if (rotation.size() == 2) {
            field_70177_z = rotation.func_150308_e(0);
            field_70125_A = rotation.func_150308_e(1);
        }
        int[] id = nbt.func_74759_k("UUID");
        if (id.length == 4) uuid = new UUID((long) id[0] << 32 | id[1] & 0xFFFFFFFFL, (long) id[2] << 32 | id[3] & 0xFFFFFFFFL);
        CompoundNBT caps = nbt.func_74775_l("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable && caps.func_74764_b(key.toString()))
                ((INBTSerializable<INBT>) provider).deserializeNBT(caps.func_74781_a(key.toString()));
        });
    }

    @Override public String toString() { return func_70022_Q() + " at " + x + ", " + y + ", " + z; }
}
