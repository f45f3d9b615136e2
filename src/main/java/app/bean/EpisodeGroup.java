package app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One play source of a video: its name and episodes ("name$url"); position is the episode playing.
 */
public final class EpisodeGroup {
    public final String name;
    public int position;
    private final List<String> items = new ArrayList<>();

    public EpisodeGroup(String name) {
        this.name = name;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Sources "a$$$b" with episode lists "第1集$url#第2集$url$$$...".
     */
    public static List<EpisodeGroup> parse(String from, String urls) {
        List<EpisodeGroup> groups = new ArrayList<>();
        String[] names = from.split("\\$\\$\\$");
        String[] lists = urls.split("\\$\\$\\$");
        for (int i = 0; i < lists.length; i++) {
            EpisodeGroup group = new EpisodeGroup(i < names.length ? names[i] : "线路" + (i + 1));
            for (String item : lists[i].split("#")) {
                if (!item.isEmpty()) group.items.add(item);
            }
            if (!group.items.isEmpty()) groups.add(group);
        }
        return groups;
    }
}
