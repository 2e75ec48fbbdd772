/*
 * Replays scripted player lines through the stub server's main loop and matches the printed
 * messages: a non-owner's break is refused before the owner's succeeds, a second /shiplock frees
 * the spot, and an operator may break a lock saved by an earlier run.
 */
package me.Peltador.shiplock;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.junit.Test;

public class ShiplockTest {
	private static final Path CONFIG = Path.of("plugins/Shiplock/config.yml");

	private static String run(String lines) throws Exception {
		var output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(output));
		// Each message of the Minecraft logger is also printed into the captured output, so plugin
		// log lines can be matched.
		java.util.logging.Logger.getLogger("Minecraft").setFilter(log -> { System.out.println(log.getMessage()); return true; });
		Bukkit.main(null);
		return output.toString();
	}

	@Test
	public void theOwnerAloneBreaksHisLock() throws Exception {
		Files.deleteIfExists(CONFIG);
		// Both 10.5 64 -3.2 and 10 64 -4 floor to block (10, 64, -4), so the breaks hit the block
		// where Alice stood.
		assertTrue(run("Alice 10.5 64 -3.2 /shiplock\nBob 10 64 -4 break\nAlice 10 64 -4 break\nAlice 0 0 0 /shiplock\nBob 1 0 0 break\n")
				.matches("(?s).*Enabled.*created.*rights.*Bob could not.*removed.*Alice broke.*shiplock!\nBob broke.*Disabled.*"));
		// A sender that is not a Player must get false.
		assertFalse(new Shiplock().onCommand(new CommandSender() {}, null, "shiplock", null));
	}

	@Test
	public void anOperatorBreaksALockKeptOverARestart() throws Exception {
		Files.deleteIfExists(CONFIG);
		// An empty run only enables and disables the plugin, writing the saved config.
		run("");
		assertEquals("name: {}\n", Files.readString(CONFIG));
		run("Alice 7 8 9 /shiplock\n");
		assertTrue(run("Alice 0 0 0 /shiplock\nop Bob\nBob 7 8 9 break\n").matches("(?s).*z= 9\\).*removed.*Bob broke.*"));
	}
}
