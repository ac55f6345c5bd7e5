// Stand-in for FML: loads each mod found by its neoforge.mods.toml, once.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                IEventBus modBus = BusBuilder.builder().build();
                // Only a public constructor taking just the bus is found here, whereas FML also
                // accepts ones that take the mod container or the dist.
                type.getConstructor(IEventBus.class).newInstance(modBus);
                for (Class<?> subscriber : classes) {
                    EventBusSubscriber on = subscriber.getAnnotation(EventBusSubscriber.class);
                    if (on != null && on.modid().equals(mod.value())) {
                        (on.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
                    }
                }
                // One event here runs every deferred register of the mod, whereas NeoForge fires a
                // registry event per registry.
                modBus.post(new DeferredRegister.RegisterEvent());
            }
        }
    }
}
