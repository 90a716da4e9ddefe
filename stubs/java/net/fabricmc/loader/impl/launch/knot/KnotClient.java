package net.fabricmc.loader.impl.launch.knot;

import java.io.*;
import java.util.*;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader's launcher, as the Mixin service. */
public final class KnotClient extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static final ClassLoader LOADER = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
        @Override
        protected Class<?> findClass(final String name) throws ClassNotFoundException {
            final byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    };
    private static IMixinTransformer transformer;

    /**
     * Unlike Fabric's launcher, which sets up a game provider and a mod class path, this only
     * bootstraps Mixin, adds each mod's mixin configs, and starts Main through a loader that
     * transforms every class it defines.
     */
    public static void main(final String[] args) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        FabricLoader.list("mixins").forEach(Mixins::addConfiguration);
        transformer = ((KnotClient) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        LOADER.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static byte[] bytes(final String name) throws ClassNotFoundException {
        try (InputStream in = KnotClient.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return Optional.ofNullable(in).orElseThrow(() -> new ClassNotFoundException(name)).readAllBytes();
        } catch (final IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    public MixinEnvironment.Phase getInitialPhase() {
        return MixinEnvironment.Phase.DEFAULT;
    }

    @Override
    public String getName() {
        return "Knot";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return null;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(final String name) {
        return KnotClient.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    public ClassNode getClassNode(final String name) throws ClassNotFoundException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(final String name, final boolean runTransformers) throws ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(final String name, final boolean runTransformers, final int flags) throws ClassNotFoundException {
        final ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {
    }

    @Override
    public IPropertyKey resolveKey(final String name) {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(final IPropertyKey key) {
        return getProperty(key, null);
    }

    @Override
    public void setProperty(final IPropertyKey key, final Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(final IPropertyKey key, final T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(final IPropertyKey key, final String defaultValue) {
        return Objects.toString(PROPERTIES.get(key), defaultValue);
    }
}
