// Stand-in for the Fabric loader and the game: starts the main entrypoints of fabric.mod.json, then logs each line of standard input.
package net.fabricmc.loader;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Launcher {
    public static void main(String[] args) throws Exception {
        // Info lines show without a log4j config file.
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        JsonNode mod = new ObjectMapper().readTree(Launcher.class.getResource("/fabric.mod.json"));
        for(JsonNode entrypoint: mod.path("entrypoints").path("main"))
            ((ModInitializer) Class.forName(entrypoint.asText()).getDeclaredConstructor().newInstance()).onInitialize();

        Logger log4j = LogManager.getLogger("game");
        java.util.logging.Logger jul = java.util.logging.Logger.getLogger("game");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ) {
            log4j.info(line);
            jul.info(line);
            System.out.println(line);
        }
    }
}
