package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;

import java.util.List;

/**
 * Stand-in for the system-event manager's client library (not served): receiver of the events a
 * consumer gets.
 */
public interface SystemEventListener {

    void onEvent(ConfiguredEventDto systemEvent);

    @SuppressWarnings("rawtypes")
    void onEventList(List systemEventList);
}
