// Stand-in for the game's resource location.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation parse(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]*")) {
            throw new IllegalArgumentException("Invalid resource location: " + id);
        }
        return new ResourceLocation(id.contains(":") ? id : "minecraft:" + id);
    }

    public static ResourceLocation tryParse(String id) {
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]*") ? parse(id) : null;
    }

    @Override
    public String toString() {
        return id;
    }
}
