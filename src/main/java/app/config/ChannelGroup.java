package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of live channels. The first group of a live source holds the kept channels.
 */
public final class ChannelGroup {
    private String name;
    private List<Channel> channels;

    public ChannelGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Channel> getChannels() {
        if (channels == null) channels = new ArrayList<>();
        return channels;
    }

    public void add(Channel channel) {
        getChannels().add(channel);
    }
}
