// Stand-in for the Bukkit API: a plug-in, and the loader that the server calls
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	
	private final HashMap<String, Command> commands = new HashMap<String, Command>();
	private Logger logger;
	private File dataFolder;
	private FileConfiguration config;
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public Logger getLogger() {
		return this.logger;
	}
	
	public Command getCommand(String name) {
		return this.commands.get(name);
	}
	
	// Copies the jar's config.yml to the data folder, unless it is there already
	public void saveDefaultConfig() {
		File file = new File(this.dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration getConfig() {
		if (this.config == null) {
			// Unlike Bukkit, which gives an empty configuration with the jar's config.yml as
			// defaults when the file is missing, this stub reads only the data folder's file and
			// throws if it is absent.
			this.config = new FileConfiguration(new File(this.dataFolder, "config.yml"));
		}
		return this.config;
	}
	
	// Loads the plug-in that plugin.yml names, with its commands, into serverFolder/plugins/<name>/
	public static JavaPlugin load(File serverFolder) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) command, new Command());
		}
		plugin.logger = Logger.getLogger(name);
		plugin.dataFolder = new File(serverFolder, "plugins/" + name);
		return plugin;
	}

}
