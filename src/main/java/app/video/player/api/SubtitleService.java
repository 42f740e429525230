package app.video.player.api;

import app.settings.SubtitleRecord;

import java.util.List;

/**
 * Subtitle search: the whole search URL is passed in, so the base URL is not used.
 */
public interface SubtitleService {
    @i.GET
    i.d<List<SubtitleRecord>> getSubtitles(@i.Url String url);
}
