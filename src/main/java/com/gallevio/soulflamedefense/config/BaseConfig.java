/*
 * Shared helper for the config classes that creates the folders a config file needs, builds a
 * NightConfig commented file config for that path, and loads its current contents from disk.
 */
package com.gallevio.soulflamedefense.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;

public class BaseConfig {

    protected static CommentedFileConfig create(Path path) {

        try {

            // A failure here is only printed and not rethrown, so the builder and load below still
            // run against the path.
            Files.createDirectories(path.getParent());

        } catch (Exception e) {
            e.printStackTrace();
        }

        CommentedFileConfig config =
                CommentedFileConfig.builder(path)
                        .autosave()
                        .sync()
                        .build();

        // The object comes back already loaded, so callers can test keys with contains right away.
        config.load();

        return config;
    }
}
