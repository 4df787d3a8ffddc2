/*
 * Checks the shipped OCIT-C server and client configuration documents. Each document parses and
 * validates against its schema. ServerConfiguration.readMergedConfig combines the standard server
 * document with a project document, and ClientConnectionContext builds the connection from the
 * client document and the OCITC_PORT system property. Both tests change shared state, files in the
 * application's directories and a system property, and undo it in finally blocks.
 */
package com.siemens.lanbeto.extif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.external.cfg.ClientDocument;
import com.siemens.lanbeto.external.cfg.ServerDocument;
import com.siemens.lanbeto.extif.util.ClientConnectionContext;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The configuration documents of the OCIT-C server and client shipped under root/: valid by the
 * schema, the server's merged with a project document, the client's connection read from them.
 */
public class ServerConfigurationTest {

	@Test
	public void shippedServerDocumentMergesWithTheProjectDocument() throws Exception {
		ServerDocument standard = ServerDocument.Factory.parse(new File(Application.getCfgDir(), "ocitcserver.xml"));
		assertTrue(standard.validate());
		// Counting the standard object types lets the merged document be checked for exactly one
		// more.
		int standardTypes = standard.getServer().getObjectTypeArray().length;

		File project = new File(Application.getDataDir(), "ocitcservertest.xml");
		// The standard document is copied under the test name into the cfg directory and the
		// project document is written under the same name into the data directory, so
		// readMergedConfig gets only the base name.
		Files.copy(new File(Application.getCfgDir(), "ocitcserver.xml").toPath(),
				new File(Application.getCfgDir(), "ocitcservertest.xml").toPath());
		Files.write(project.toPath(), ("<server xmlns='http://lanbeto.siemens.com/external/cfg' port='4711'>"
				+ "<object name='K1.SG1' ident='SG1'/><objectType id='ProjectType'/></server>").getBytes("UTF-8"));
		try {
			ServerDocument.Server merged = ServerConfiguration.readMergedConfig("ocitcservertest").getServer();
			// The project's object type is appended after the standard ones, the port comes from
			// the project, and the path stays the standard one.
			assertEquals(standardTypes + 1, merged.getObjectTypeArray().length);
			assertEquals("ProjectType", merged.getObjectTypeArray()[standardTypes].getId());
			assertEquals("SG1", merged.getObjectArray()[0].getIdent());
			assertEquals("4711", merged.getPort());
			assertEquals("/OCIT-C", merged.getPath());
		} finally {
			// Both files are removed even when an assertion fails, so the next run's Files.copy,
			// which fails on an existing target, does not break.
			Files.delete(project.toPath());
			Files.delete(new File(Application.getCfgDir(), "ocitcservertest.xml").toPath());
		}
	}

	@Test
	public void shippedClientDocumentGivesTheConnection() throws Exception {
		ClientDocument doc = ClientDocument.Factory.parse(new File(Application.getDataDir(), "ocitcclient.xml"));
		assertTrue(doc.validate());
		// The connection's port comes from this property, which the finally block clears so later
		// tests do not see it.
		System.setProperty("OCITC_PORT", "4712");
		try {
			ClientConnectionContext context = new ClientConnectionContext(doc.getClient().getServerArray(0), "Project");
			// The address is built from the host, the property's port, the path /OCIT-C and the
			// service name OCIT_CSOAP.
			assertEquals("http://127.0.0.1:4712/OCIT-C/OCIT_CSOAP", context.getAddress());
			assertEquals("OcitCClient", context.getClientId());
			assertTrue(context.getServerCustomerIdSet().isEmpty());
		} finally {
			System.clearProperty("OCITC_PORT");
		}
	}
}
