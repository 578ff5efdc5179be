// Stand-in for the game's resource location.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation parse(String id) {
        ResourceLocation location = tryParse(id);
        if (location == null) {
            // Throws IllegalArgumentException here; the game throws ResourceLocationException.
            throw new IllegalArgumentException("Invalid resource location: " + id);
        }
        return location;
    }

    public static ResourceLocation tryParse(String id) {
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]*") ? new ResourceLocation(id.contains(":") ? id : "minecraft:" + id) : null;
    }

    @Override
    public String toString() {
        return id;
    }
}
