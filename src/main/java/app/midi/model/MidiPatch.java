/*
 * Plain mutable record for a MIDI patch: name, description, string property map, file, enabled and
 * locked flags, and a scale factor. Getters and setters read and write the public fields with no
 * checks. The constructor and setProperties keep the caller's map itself, so later changes to it
 * show here.
 */
package app.midi.model;

import java.io.File;
import java.util.Map;

public class MidiPatch {
    public String name;
    public Map<String, String> properties;
    public boolean enabled;
    /**
     * The sole constructor assigns scale, so this default never survives construction.
     */
    public float scale = 1.0f;
    public boolean locked;
    public File file;
    public String description;

    public MidiPatch(String name, Map<String, String> properties, boolean enabled, float scale, boolean locked, File file, String description) {
        this.name = name;
        this.properties = properties;
        this.enabled = enabled;
        this.scale = scale;
        this.locked = locked;
        this.file = file;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public boolean isLocked() {
        return locked;
    }

    public float getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    /**
     * No range check: zero or negative scales are stored as given.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }
}
