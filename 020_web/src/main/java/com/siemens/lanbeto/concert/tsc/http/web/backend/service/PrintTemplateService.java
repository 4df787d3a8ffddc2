/*
 * Lists the print templates and packs them for the frontend. It reloads the templates from file on
 * every request, then returns JSON with the template names, master template first, and the result
 * of Template.zipTemplates.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PrintTemplateService {

    private static final Logger LOG = LoggerFactory.getLogger(PrintTemplateService.class);

    /**
     * Created eagerly at class load, so getInstance needs no synchronization.
     */
    private static final PrintTemplateService INSTANCE = new PrintTemplateService();

    /**
     * Private constructor for singleton
     */
    private PrintTemplateService() {
    }

    public static PrintTemplateService getInstance() {
        return INSTANCE;
    }

    public String process(String request) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }

        String response = "null";
        try {
            Template.loadFromFile();
            Set<String> names = Template.getTemplateNames();

            String nameOfMasterTemplate = Template.getMasterTemplate().getName();
            // The master and preview templates are removed from the set, so the master appears
            // only once, at the head of the list, and preview is never listed.
            names.remove(nameOfMasterTemplate);
            names.remove("preview");

            ObjectMapper mapper = new ObjectMapper();
            ObjectNode jsonResponse = mapper.createObjectNode();

            ArrayNode jsonNames = jsonResponse.putArray("names");
            jsonNames.add(nameOfMasterTemplate);
            for (String name : names) {
                jsonNames.add(name);
            }

            String templatesZip = Template.zipTemplates();
            jsonResponse.put("templatesZip", templatesZip);

            response = mapper.writeValueAsString(jsonResponse);
        } catch (Exception ex) {
            LOG.error("process exception", ex);
        }
        return response;
    }
}
