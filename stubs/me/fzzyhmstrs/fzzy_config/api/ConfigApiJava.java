// Stand-in for Fzzy Config's ConfigApiJava: reads config/<namespace>/<path>.toml into the config's public fields.
package me.fzzyhmstrs.fzzy_config.api;

import com.fasterxml.jackson.dataformat.toml.TomlMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import me.fzzyhmstrs.fzzy_config.config.Config;

import net.minecraft.class_2960;

public class ConfigApiJava {
    public static <T extends Config> T registerAndLoadConfig(Supplier<T> configSupplier) {
        T config = configSupplier.get();
        class_2960 id = config.identifier();
        File file = new File("config/" + id.namespace + "/" + id.path + ".toml");
        // When the file is missing, the supplied defaults come back as they are, nothing is
        // written, and nothing is registered, unlike Fzzy Config, which also registers the config.
        if(!file.exists()) return config;
        try {
            return new TomlMapper().readerForUpdating(config).readValue(file);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
