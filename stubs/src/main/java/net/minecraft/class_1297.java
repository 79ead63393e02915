// Stand-in for the game's Entity (class_1297), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

/** Position, facing, riding and removal; the world ticks what it holds. */
public abstract class class_1297
{
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    protected class_1937 field_6002;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean sprinting;
    private boolean removed;
    private boolean touchingWater;
    /** Whether the entity's eyes are in water. */
    protected boolean field_6000;
    private boolean swimming;
    @Nullable
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    protected class_1297(class_1299<?> type, class_1937 world)
    {
        this.type = type;
        this.field_6002 = world;
    }

    public class_1299<?> method_5864()
    {
        return this.type;
    }

    public int method_5628()
    {
        return this.id;
    }

    public class_1937 method_37908()
    {
        return this.field_6002;
    }

    public void method_5773()
    {
        if(this.vehicle != null && this.vehicle.method_31481())
        {
            this.method_5848();
        }
        // The game's baseTick also handles fire, lava, portals and the void; this stub keeps only
        // the vehicle check and the water state.
        this.updateWaterState();
    }

    /** The game's updateWaterState, each tick: touching water, eyes in water, then swimming. */
    protected void updateWaterState()
    {
        this.method_5713();
        this.method_5630();
        this.method_5790();
    }

    /** The game's checkWaterState. */
    protected void method_5713()
    {
        // The game's checkWaterState also turns this off for a rider of a boat that is above
        // water, splashes, resets falling and puts out fire; this stub only sets the flag.
        this.touchingWater = this.method_5692(class_3486.field_15517, 0.014);
    }

    /**
     * The game's updateMovementInFluid: whether a block from the feet up to the eyes holds a fluid
     * of the tag. The stand-in's fluids fill their whole block and push nothing.
     */
    public boolean method_5692(class_6862<class_3611> tag, double speed)
    {
        // Only the block column at the entity's x and z is scanned, not every block the entity's
        // box touches as in the game.
        for(int y = class_3532.method_15357(this.y); y <= class_3532.method_15357(this.method_23320()); y++)
        {
            if(this.field_6002.method_8316(new class_2338(class_3532.method_15357(this.x), y, class_3532.method_15357(this.z))).method_15767(tag))
            {
                return true;
            }
        }
        return false;
    }

    public boolean method_5799()
    {
        return this.touchingWater;
    }

    /** The game's updateSubmergedInWaterState. */
    protected void method_5630()
    {
        this.field_6000 = this.method_5777(class_3486.field_15517);
    }

    /** The game's isSubmergedIn: the fluid at the eyes is in the tag. */
    public boolean method_5777(class_6862<class_3611> tag)
    {
        // The game's isSubmergedIn reads a tag set cached each tick from a point slightly below
        // the eyes; this stub asks the world at the eyes directly.
        return this.field_6002.method_8316(class_2338.method_49637(this.x, this.method_23320(), this.z)).method_15767(tag);
    }

    public boolean method_5869()
    {
        return this.field_6000 && this.touchingWater;
    }

    public boolean method_5681()
    {
        return this.swimming;
    }

    public void method_5796(boolean swimming)
    {
        this.swimming = swimming;
    }

    /**
     * The game's updateSwimming: a sprinter keeps swimming while it touches water, and starts when
     * its eyes are under water and water stands at its feet.
     */
    protected void method_5790()
    {
        if(this.swimming)
        {
            this.method_5796(this.method_5624() && this.touchingWater && !this.method_5765());
        }
        else
        {
            this.method_5796(this.method_5624() && this.method_5869() && !this.method_5765() && this.field_6002.method_8316(this.method_24515()).method_15767(class_3486.field_15517));
        }
    }

    public double method_23317()
    {
        return this.x;
    }

    public double method_23318()
    {
        return this.y;
    }

    public double method_23321()
    {
        return this.z;
    }

    public class_243 method_19538()
    {
        return new class_243(this.x, this.y, this.z);
    }

    public double method_5649(double x, double y, double z)
    {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_2338 method_24515()
    {
        return class_2338.method_49637(this.x, this.y, this.z);
    }

    public void method_5814(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch)
    {
        this.method_5814(x, y, z);
        this.method_36456(yaw);
        this.method_36457(pitch);
    }

    public float method_36454()
    {
        return this.yaw;
    }

    public void method_36456(float yaw)
    {
        this.yaw = yaw;
    }

    public float method_36455()
    {
        return this.pitch;
    }

    public void method_36457(float pitch)
    {
        this.pitch = pitch;
    }

    /** The game's getHorizontalFacing, from the yaw (0 is south, 90 west). */
    public class_2350 method_5735()
    {
        return class_2350.method_10150(this.yaw);
    }

    public double method_5751()
    {
        // Fixed at 0 in this stub, so the eyes sit at the feet unless a subclass overrides it; the
        // game takes the eye height from the entity's dimensions.
        return 0.0;
    }

    public double method_23320()
    {
        return this.y + this.method_5751();
    }

    public boolean method_5715()
    {
        return this.sneaking;
    }

    public void method_5660(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    public boolean method_5624()
    {
        return this.sprinting;
    }

    public void method_5728(boolean sprinting)
    {
        this.sprinting = sprinting;
    }

    public boolean method_31481()
    {
        return this.removed;
    }

    public void method_31472()
    {
        this.removed = true;
        this.method_5772();
        if(this.vehicle != null)
        {
            this.method_5848();
        }
    }

    /** The game's removeAllPassengers. */
    public void method_5772()
    {
        for(class_1297 passenger : List.copyOf(this.passengers))
        {
            passenger.method_5848();
        }
    }

    @Nullable
    public class_1297 method_5854()
    {
        return this.vehicle;
    }

    public boolean method_5765()
    {
        return this.vehicle != null;
    }

    public List<class_1297> method_5685()
    {
        return List.copyOf(this.passengers);
    }

    public boolean method_5782()
    {
        return !this.passengers.isEmpty();
    }

    public boolean method_5804(class_1297 entity)
    {
        // The game also refuses a vehicle that this entity already carries somewhere below it, and
        // checks canStartRiding and canAddPassenger; this stub does not.
        if(entity == this || entity.method_31481() || this.vehicle == entity)
        {
            return false;
        }
        this.method_5848();
        this.vehicle = entity;
        entity.passengers.add(this);
        entity.method_5865(this);
        return true;
    }

    public void method_5848()
    {
        if(this.vehicle != null)
        {
            class_1297 old = this.vehicle;
            this.vehicle = null;
            old.passengers.remove(this);
        }
    }

    /** The game's updatePassengerPosition: a passenger sits at the vehicle's position. */
    protected void method_5865(class_1297 passenger)
    {
        passenger.method_5814(this.x, this.y, this.z);
    }

    @Override
    public String toString()
    {
        return String.format("%s#%d(%.2f, %.2f, %.2f, yaw %.1f)", this.type, this.id, this.x, this.y, this.z, this.yaw);
    }
}
