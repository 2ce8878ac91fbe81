package io.drasanex.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Descriptor for an assembly-based plugin that will be registered with the embedded Reveal server.
 * <p>
 * It does not execute plugin code directly; it only carries the metadata required by the engine.
 * </p>
 */
public class RevealPlugin {
    /**
     * Immutable: all fields are final, and both maps are read-only copies made in the constructor.
     */
    private final String name;
    private final String assemblyPath;
    private final String className;
    private final Map<String, Object> parameters;
    private final Map<String, RevealPluginCallback> callbacks;

    /**
     * Creates a plugin descriptor without parameters or callbacks.
     *
     * @param name plugin name
     * @param assemblyPath plugin assembly path
     * @param className plugin class name
     */
    public RevealPlugin(String name, String assemblyPath, String className) {
        // Passing null maps here gives empty parameter and callback maps, never null.
        this(name, assemblyPath, className, null, null);
    }

    /**
     * Creates a plugin descriptor with optional initialization parameters and callbacks.
     *
     * @param name plugin name
     * @param assemblyPath plugin assembly path
     * @param className plugin class name
     * @param parameters optional plugin initialization parameters
     * @param callbacks registered callback implementations exposed to the plugin
     */
    public RevealPlugin(String name, String assemblyPath, String className, Map<String, Object> parameters, Map<String, RevealPluginCallback> callbacks) {
        // Checked in order: name, then assemblyPath, then className. Each rejects null, empty and
        // whitespace-only values with its own message.
        if (name == null || name.isBlank()) {
            throw new IllegalArgumentException("Plugin name is required.");
        }
        if (assemblyPath == null || assemblyPath.isBlank()) {
            throw new IllegalArgumentException("Plugin assemblyPath is required.");
        }
        if (className == null || className.isBlank()) {
            throw new IllegalArgumentException("Plugin className is required.");
        }
        this.name = name;
        this.assemblyPath = assemblyPath;
        this.className = className;
        // Copying into a LinkedHashMap keeps the caller's insertion order and detaches this map
        // from later changes to the caller's map. The copy is shallow, so mutable parameter values
        // stay shared. Null becomes an empty map.
        this.parameters = parameters == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
        this.callbacks = callbacks == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(callbacks));
    }

    /**
     * Returns the public plugin name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the plugin assembly path.
     */
    public String getAssemblyPath() {
        return assemblyPath;
    }

    /**
     * Returns the plugin class name.
     */
    public String getClassName() {
        return className;
    }

    /**
     * Returns the optional plugin parameters.
     */
    public Map<String, Object> getParameters() {
        // The returned map is read-only; put or remove throws UnsupportedOperationException.
        return parameters;
    }

    /**
     * Returns callback implementations registered with the plugin.
     */
    public Map<String, RevealPluginCallback> getCallbacks() {
        return callbacks;
    }
}
