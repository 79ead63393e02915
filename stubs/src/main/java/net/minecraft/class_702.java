// Stand-in for the game's ParticleManager (class_702), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The client's particles: each made by the factory registered for its type when the client world
 * adds one, ticked each client tick, and dropped once dead.
 */
public class class_702
{
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final List<class_703> particles = new ArrayList<>();
    private final Map<class_703, class_2396<?>> types = new HashMap<>();
    @Nullable
    private class_638 world;

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory)
    {
        this.factories.put(type, factory);
    }

    /** A new client world: the old world's particles go. */
    public void setWorld(@Nullable class_638 world)
    {
        this.world = world;
        this.particles.clear();
        this.types.clear();
    }

    /** The game's addParticle: the particle its type's factory makes, if any. */
    @SuppressWarnings("unchecked")
    @Nullable
    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        class_707<class_2394> factory = (class_707<class_2394>) this.factories.get(parameters.method_10295());
        if(factory == null || this.world == null)
        {
            return null;
        }
        class_703 particle = factory.method_3090(parameters, this.world, x, y, z, velocityX, velocityY, velocityZ);
        if(particle != null)
        {
            this.particles.add(particle);
            this.types.put(particle, parameters.method_10295());
        }
        return particle;
    }

    /** Ticks every particle, then drops the dead. */
    public void tick()
    {
        for(class_703 particle : List.copyOf(this.particles))
        {
            particle.method_3070();
        }
        this.particles.removeIf(particle -> !particle.isAlive());
        this.types.keySet().retainAll(this.particles);
    }

    public List<class_703> particles()
    {
        return this.particles;
    }

    public class_2396<?> typeOf(class_703 particle)
    {
        return this.types.get(particle);
    }
}
