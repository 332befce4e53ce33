// Stand-in for Fzzy Config's Config base class: holds the identifier that names the config's file.
package me.fzzyhmstrs.fzzy_config.config;

import net.minecraft.class_2960;

public class Config {
    private final class_2960 identifier;

    public Config(class_2960 identifier) {
        this.identifier = identifier;
    }

    public class_2960 identifier() {
        return identifier;
    }
}
