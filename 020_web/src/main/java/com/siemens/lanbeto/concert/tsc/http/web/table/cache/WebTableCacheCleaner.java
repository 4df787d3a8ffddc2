/*
 * Listens for refresh events and removes cached tables when their dialog is removed. start and
 * stop register and unregister the listener with the RemoteDialogManager singleton, so events
 * arrive only between those calls. Each DIALOG_REMOVED event revokes every cache whose table id
 * carries the removed dialog's id.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.cache;

import com.siemens.lanbeto.concert.framework.util.event.EventIF;
import com.siemens.lanbeto.concert.tsc.refresh.RefreshEvent;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebTableCacheCleaner implements EventIF<RefreshEvent> {

    private static final Logger LOG = LoggerFactory.getLogger(WebTableCacheCleaner.class.getName());
    private final WebTableCacheManager cacheManager;

    public WebTableCacheCleaner(WebTableCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void start() {
        RemoteDialogManager.getInstance().addRefreshListener(this);
    }

    public void stop() {
        RemoteDialogManager.getInstance().removeRefreshListener(this);
    }

    @Override
    public void onEvent(RefreshEvent event) {
        // Other event types are ignored, and a null dialog id matches no table, so nothing is
        // revoked.
        if (event.getType() == RefreshEvent.Type.DIALOG_REMOVED) {
            String dialogId = event.getDialogId();
            Set<WebTableId> currentCacheIds = cacheManager.getAllCaches().keySet();
            for (WebTableId tableId : currentCacheIds) {
                if (dialogId != null && dialogId.equals(tableId.getDialogId())) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("onEvent remove cache entry, tableId=" + tableId + " dialogId=" + dialogId);
                    }
                    cacheManager.revoke(tableId);
                }
            }
        }
    }

}
