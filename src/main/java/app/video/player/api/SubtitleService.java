package app.video.player.api;

import app.settings.ToggleState;

import java.util.List;

/**
 * Subtitle search: the whole search URL is passed in, so the base URL is not used.
 */
public interface SubtitleService {
    @i.GET
    i.d<List<ToggleState>> getSubtitles(@i.Url String url);
}
