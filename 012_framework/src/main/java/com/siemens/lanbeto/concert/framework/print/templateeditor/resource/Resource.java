/*
 * Hands four resource folders bundled with this class (templates, styles, configuration, images)
 * to ResourceFolderCopy.copyResources. The targets are the fop data directory and three
 * configuration directories obtained from Application, all in a single static initialize call.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.resource;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.ResourceFolderCopy;

import java.io.File;

/**
 * Class which provides the fop directory. There are the print templates and all
 * other layout settings stored.
 */
public final class Resource {

    private Resource() {
    }

    public static void initialize() {
        File fopDataDir = Application.getDataDir("fop");
        ResourceFolderCopy.copyResources(Resource.class, "templates", fopDataDir);

        File cfgDir = Application.getCfgDir();
        ResourceFolderCopy.copyResources(Resource.class, "styles", cfgDir);

        File fopCfgDir = Application.getCfgDir("fop");
        ResourceFolderCopy.copyResources(Resource.class, "configuration", fopCfgDir);

        File cfgImageDir = Application.getCfgDir("images");

        // Only the images call passes REPLACE_EXISTING; the other three calls pass no option.
        ResourceFolderCopy.copyResources(Resource.class, "images", cfgImageDir,
            ResourceFolderCopy.Option.REPLACE_EXISTING);
    }
}
