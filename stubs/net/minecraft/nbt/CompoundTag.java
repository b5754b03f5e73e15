// Stand-in for Minecraft 1.20.1: named saved-data values.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Serializable> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128365_(String key, Tag value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    /** Type 10 asks for a list of compound tags; anything else under the key reads as empty. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list && type == 10 && list.stream().allMatch(CompoundTag.class::isInstance)
                ? list : new ListTag();
    }
}
