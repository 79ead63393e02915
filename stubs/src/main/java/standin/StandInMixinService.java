// Part of the game stand-in (the loader's Mixin host service), not the game.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * Serves Mixin from one class loader, the one that loaded this class, and hands itself out as its
 * own class provider, bytecode provider and class tracker. getClassNode ignores runTransformers
 * and parses the unmodified class file. prepare, init, beginPhase, checkEnv and
 * registerInvalidClass do nothing, and the transformer provider, audit trail and compatibility
 * levels are null. offer keeps the transformer factory in a static field. isClassLoaded answers
 * only from the static LOADED set, which nothing in this class adds to.
 */
public class StandInMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider, IClassTracker
{
    static volatile IMixinTransformerFactory transformerFactory;
    static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private final ReEntranceLock lock = new ReEntranceLock(1);
    private final Map<String, ILogger> loggers = new ConcurrentHashMap<>();

    private static ClassLoader loader()
    {
        return StandInMixinService.class.getClassLoader();
    }

    // IMixinService

    @Override
    public String getName()
    {
        return "StandIn";
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public void prepare() {}

    @Override
    public MixinEnvironment.Phase getInitialPhase()
    {
        return MixinEnvironment.Phase.PREINIT;
    }

    @Override
    public void offer(IMixinInternal internal)
    {
        if(internal instanceof IMixinTransformerFactory factory)
        {
            transformerFactory = factory;
        }
    }

    @Override
    public void init() {}

    @Override
    public void beginPhase() {}

    @Override
    public void checkEnv(Object bootSource) {}

    @Override
    public ReEntranceLock getReEntranceLock()
    {
        return this.lock;
    }

    @Override
    public IClassProvider getClassProvider()
    {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider()
    {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider()
    {
        return null;
    }

    @Override
    public IClassTracker getClassTracker()
    {
        return this;
    }

    @Override
    public IMixinAuditTrail getAuditTrail()
    {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents()
    {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer()
    {
        return new ContainerHandleVirtual(this.getName());
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers()
    {
        return List.of();
    }

    @Override
    public InputStream getResourceAsStream(String name)
    {
        return loader().getResourceAsStream(name);
    }

    @Override
    public String getSideName()
    {
        return "CLIENT"; // one JVM holds the client and the integrated server, as single player does
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel()
    {
        return null;
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel()
    {
        return null;
    }

    @Override
    public ILogger getLogger(String name)
    {
        return this.loggers.computeIfAbsent(name, LoggerAdapterConsole::new);
    }

    // IClassProvider

    @Override
    public URL[] getClassPath()
    {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException
    {
        return Class.forName(name, true, loader());
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException
    {
        return Class.forName(name, initialize, loader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException
    {
        return Class.forName(name, initialize, loader());
    }

    // IClassBytecodeProvider: the raw bytes from the class path

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException
    {
        return this.getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException
    {
        return this.getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
    {
        try(InputStream in = loader().getResourceAsStream(name.replace('.', '/') + ".class"))
        {
            if(in == null)
            {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    // IClassTracker

    @Override
    public void registerInvalidClass(String name) {}

    @Override
    public boolean isClassLoaded(String name)
    {
        return LOADED.contains(name.replace('/', '.'));
    }

    @Override
    public String getClassRestrictions(String name)
    {
        return "";
    }
}
