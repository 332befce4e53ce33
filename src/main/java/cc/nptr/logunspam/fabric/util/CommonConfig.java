/*
 * Settings read on every log event by the filters, registered under "logunspam:config". All three
 * lists start empty, so nothing is filtered until entries are configured.
 */
package cc.nptr.logunspam.fabric.util;

import java.util.List;

import me.fzzyhmstrs.fzzy_config.config.Config;

import net.minecraft.class_2960;

public class CommonConfig extends Config {
    public CommonConfig() {
        super(class_2960.method_12838("logunspam:config", ':'));
    }

    public List<String> commonFilterWords = List.of();
    public List<String> regexpFilterWords = List.of();
    public List<String> classFilterWords = List.of();

}
