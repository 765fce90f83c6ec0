/*
 * Drives the generator plug-in end to end through the stub server. Commands are typed as chat
 * lines, blocks are placed and broken, and the scheduler is ticked. Results are read back from the
 * YAML files in the data folder and from the messages, inventories and drops that the stubs
 * record. enable writes generators.yml and location.yml before loading, so enabling starts with
 * one saved type and two saved generators. Only the first test is ordered, and the others run
 * after it. Each later test uses its own type name and owner and places at its own x, so the tests
 * don't disturb one another.
 */
package com.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.generator.Utils.MessageUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

// The plug-in keeps its configs in static fields, so it is enabled once and the tests share it
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GeneratorTest {
	/**
	 * The field is static, so JUnit makes this folder once for the whole class; it serves as the
	 * server's plugins folder.
	 */
	@TempDir
	static Path plugins;
	/**
	 * This must match the name that plugin.yml gives, because Server.load derives the plug-in's
	 * data folder from that name.
	 */
	static File data;
	static Server server;
	static World world;
	static Player admin;
	static Player player;

	@BeforeAll
	static void enable() throws Exception {
		data = new File(plugins.toFile(), "Generator");
		data.mkdirs();
		// Both files are written before load, so the plug-in reads them while it is being enabled.
		write("generators.yml", "version: 0\nGenerators:\n  Types: [SEED]\n  SEED: {material: STONE, output: COBBLESTONE, rate: 4}\n");
		// gen1 stands in a world that is not loaded
		write("location.yml", "version: 0\nGenerators:\n  Types: [gen0, gen1]\n"
				+ "  gen0: {owner: x, player: Someone, generator: SEED, world: world, location: [0.0, 70.0, 0.0]}\n"
				+ "  gen1: {owner: x, player: Someone, generator: SEED, world: nether, location: [30.0, 64.0, 0.0]}\n");
		// Constructing the Server also installs it as Bukkit's static server, which Player.chat
		// goes through to dispatch commands.
		server = new Server();
		server.load(plugins.toFile());
		world = server.getWorld("world");
		admin = server.join("Admin");
		// Admin is op, so it passes every permission check in the stub.
		admin.setOp(true);
		// Player gets no permissions and serves the cases that must be refused.
		player = server.join("Player");
	}

	static void write(String name, String text) throws IOException {
		Files.write(new File(data, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(data, name + ".yml"));
	}

	// what the player is told in answer to a chat line
	static String run(Player sender, String line) {
		// Clearing first makes the reply hold only what this one line caused.
		sender.messages.clear();
		sender.chat(line);
		// Several messages are joined with newlines, so a test that compares the reply with a
		// single message also proves that only one was sent.
		return String.join("\n", sender.messages);
	}

	// a new player places one generator of a new type at x 64 0
	static Player place(String type, int x) {
		// The owner is new, so slot 0, which Server.place takes from, holds only the generator
		// that give hands out.
		Player owner = server.join(type + "Owner");
		run(admin, "/gen create " + type);
		run(admin, "/gen give " + type + " " + owner.getName());
		server.place(owner, x, 64, 0);
		return owner;
	}

	static void assertStored(String type, String material, String output, int rate) {
		FileConfiguration generators = file("generators");
		assertEquals(material, generators.getString("Generators." + type + ".material"));
		assertEquals(output, generators.getString("Generators." + type + ".output"));
		assertEquals(rate, generators.getInt("Generators." + type + ".rate"));
	}

	// the id under which location.yml holds the placed generator of that type
	static String idOf(String type) {
		// Returns the first id whose generator field equals the type, or null if none does; types
		// are stored upper-cased, so callers pass KIWI rather than kiwi.
		FileConfiguration locations = file("location");
		for (String id : locations.getStringList("Generators.Types")) {
			if (type.equals(locations.getString("Generators." + id + ".generator"))) {
				return id;
			}
		}
		return null;
	}

	@Test
	@Order(1)
	void enablingWritesTheConfigsAndRunsSavedGenerators() {
		// Enabling must create all four files, including messages.yml and permissions.yml, which
		// were not written beforehand.
		for (String name : Arrays.asList("messages", "permissions", "generators", "location")) {
			assertTrue(new File(data, name + ".yml").isFile(), name);
		}
		// This test must run first, before other tests add generators: one tick drops SEED's
		// output one block above gen0 at y 70, hence 71.0, and gen1, in the unloaded nether, adds
		// nothing to the list.
		server.getScheduler().tick();
		assertEquals(Arrays.asList("1 COBBLESTONE at world 0.0,71.0,0.0"), world.drops);
	}

	@Test
	void createAddsATypeOfDirtAtRateTen() {
		run(admin, "/gen create apple");
		assertTrue(file("generators").getStringList("Generators.Types").contains("APPLE"));
		assertStored("APPLE", "DIRT", "DIRT", 10);
	}

	@Test
	void deleteRemovesTheType() {
		run(admin, "/gen create pear");
		run(admin, "/gen delete pear");
		FileConfiguration generators = file("generators");
		assertFalse(generators.getStringList("Generators.Types").contains("PEAR"));
		assertFalse(generators.contains("Generators.PEAR"));
	}

	@Test
	void setStoresEachFlag() {
		run(admin, "/gen create plum");
		run(admin, "/gen set plum material GOLD_BLOCK");
		// The output is typed in lower case yet expected as GOLD_INGOT, so set must upper-case
		// material names.
		run(admin, "/gen set plum output gold_ingot");
		run(admin, "/gen set plum rate 7");
		assertStored("PLUM", "GOLD_BLOCK", "GOLD_INGOT", 7);
	}

	@Test
	void giveHandsOutNamedGeneratorBlocks() {
		run(admin, "/gen create fig");
		run(admin, "/gen set fig material IRON_BLOCK");
		Player target = server.join("Target");
		// The first give fills slot 0 with three blocks and the second, with no amount, puts one
		// block in slot 1, so the stacks are not merged.
		run(admin, "/gen give fig Target 3");
		run(admin, "/gen give fig Target");
		ItemStack given = target.getInventory().getItem(0);
		assertEquals(Material.IRON_BLOCK, given.getType());
		assertEquals(3, given.getAmount());
		assertEquals(1, target.getInventory().getItem(1).getAmount());
		assertEquals("\u00a7b\u00a7nFig Generator", given.getItemMeta().getDisplayName());
		assertEquals("\u00a77Generator: \u00a7bFIG", given.getItemMeta().getLore().get(0));
	}

	@Test
	void placingAGeneratorRecordsIt() {
		Player owner = place("kiwi", 20);
		String path = "Generators." + idOf("KIWI");
		FileConfiguration locations = file("location");
		assertEquals(owner.getUniqueId().toString(), locations.getString(path + ".owner"));
		assertEquals("kiwiOwner", locations.getString(path + ".player"));
		assertEquals("world", locations.getString(path + ".world"));
		// The placed block's whole coordinates are saved as doubles.
		assertEquals(Arrays.asList(20.0, 64.0, 0.0), locations.getDoubleList(path + ".location"));
	}

	@Test
	void breakingItAsItsOwnerRemovesIt() {
		Player owner = place("lime", 22);
		String id = idOf("LIME");
		// Breaking as the owner must drop the id both from the Types list and as a section.
		server.breakBlock(owner, 22, 64, 0);
		FileConfiguration locations = file("location");
		assertFalse(locations.getStringList("Generators.Types").contains(id));
		assertFalse(locations.contains("Generators." + id));
		player.messages.clear();
		// Block 30 64 0 in this world shares gen1's coordinates but gen1 is in the nether, so the
		// break must not be taken as a generator and no refusal is sent.
		server.breakBlock(player, 30, 64, 0);
		assertTrue(player.messages.isEmpty(), "a generator in another world is not this block");
	}

	@Test
	void tickingDropsTheOutputOnTopEveryRateTicks() {
		place("date", 24);
		run(admin, "/gen set date output EMERALD");
		run(admin, "/gen set date rate 3");
		List<Integer> dropped = new ArrayList<Integer>();
		// Over six ticks at rate 3 there must be exactly two drops three ticks apart, one block
		// above the placed block at y 64. This also shows that output and rate changed after
		// placing reach the running generator.
		for (int tick = 1; tick <= 6; tick++) {
			world.drops.clear();
			server.getScheduler().tick();
			if (world.drops.contains("1 EMERALD at world 24.0,65.0,0.0")) {
				dropped.add(tick);
			}
		}
		assertEquals(2, dropped.size());
		assertEquals(3, dropped.get(1) - dropped.get(0));
	}

	@Test
	void bareGenListsTheSubCommands() {
		String reply = run(admin, "/gen");
		for (String name : Arrays.asList("create", "delete", "give", "set")) {
			assertTrue(reply.contains("/gen " + name), reply);
		}
	}

	@Test
	void openingAnInventoryStopsThePlayer() {
		// A nonzero velocity is set first so that zeroing it when the open event fires can be
		// seen.
		player.setVelocity(new Vector(1, 2, 3));
		player.openInventory(Bukkit.createInventory(null, 27, "Chest"));
		assertEquals("0.0,0.0,0.0", player.getVelocity().toString());
	}

	@Test
	void subCommandsNeedTheirOwnPermissionAndAKnownName() {
		// Creator and Deleter each hold a single node, which shows that each sub command checks
		// only its own node; a bare /gen needs yet another node that Player lacks.
		Player creator = server.join("Creator");
		creator.addPermission("generator.create");
		Player deleter = server.join("Deleter");
		deleter.addPermission("generator.delete");
		assertEquals(MessageUtils.INAVLID_PERMISSION, run(player, "/gen"));
		assertEquals(MessageUtils.INAVLID_PERMISSION, run(player, "/gen create cherry"));
		run(creator, "/gen create cherry");
		assertEquals(MessageUtils.INAVLID_PERMISSION, run(creator, "/gen delete cherry"));
		// The reply puts the name into %GENERATOR% as typed, in lower case.
		assertEquals(MessageUtils.GENERATOR_DELETED.replace("%GENERATOR%", "cherry"), run(deleter, "/gen delete cherry"));
		assertEquals(MessageUtils.INVALID_SYNTEX, run(admin, "/gen nope"));
	}

	@Test
	void aWrongNumberOfArgumentsGetsTheUsage() {
		assertTrue(run(admin, "/gen create").contains("Usage /gen create <name>"));
		assertTrue(run(admin, "/gen delete").contains("Usage /gen delete <name>"));
		assertTrue(run(admin, "/gen set x rate").contains("Usage /gen set <generator> <flag> <value>"));
		assertTrue(run(admin, "/gen give x").contains("Usage /gen give <generator> <player> <amount>"));
	}

	@Test
	void existingAndUnknownTypesAreRefused() {
		run(admin, "/gen create melon");
		assertEquals(MessageUtils.GENERATOR_EXISTS.replace("%GENERATOR%", "melon"), run(admin, "/gen create melon"));
		assertEquals(MessageUtils.GENERATOR_NOT_EXIST.replace("%GENERATOR%", "nope"), run(admin, "/gen delete nope"));
		assertEquals(MessageUtils.GENERATOR_NOT_EXIST.replace("%GENERATOR%", "nope"), run(admin, "/gen set nope rate 5"));
		// give answers an unknown type with its own message, not the one that delete and set use.
		assertEquals(MessageUtils.INVALID_GENERATOR, run(admin, "/gen give nope Admin"));
	}

	@Test
	void setRefusesInvalidValues() {
		run(admin, "/gen create grape");
		// A reply containing GOLD_BLOCK, a valid material, is taken as the list of allowed
		// materials.
		assertTrue(run(admin, "/gen set grape material NOPE").contains("GOLD_BLOCK"));
		assertTrue(run(admin, "/gen set grape output NOPE").contains("GOLD_BLOCK"));
		assertTrue(run(admin, "/gen set grape colour red").contains("Invalid flags"));
		assertEquals(MessageUtils.INVALID_AMOUNT.replace("%AMOUNT%", "fast"), run(admin, "/gen set grape rate fast"));
		// None of the refused values may reach the file, so GRAPE keeps the defaults from create.
		assertStored("GRAPE", "DIRT", "DIRT", 10);
	}

	@Test
	void giveRefusesAPlayerWhoIsNotOnlineAndAnAmountThatIsNoNumber() {
		run(admin, "/gen create lemon");
		assertEquals(MessageUtils.INAVLID_PLAYER, run(admin, "/gen give lemon Nobody"));
		assertEquals(MessageUtils.INVALID_AMOUNT.replace("%AMOUNT%", "many"), run(admin, "/gen give lemon Admin many"));
	}

	@Test
	void anotherPlayerCannotBreakAGenerator() {
		place("pepper", 26);
		player.messages.clear();
		server.breakBlock(player, 26, 64, 0);
		// Only the refusal, with the breaker's name in %PLAYER%, is sent; the record stays and the
		// block is still DIRT, the default material, so the break was cancelled.
		assertEquals(MessageUtils.INVALID_PLAYER_GEN.replace("%PLAYER%", "Player"), String.join("\n", player.messages));
		assertNotNull(idOf("PEPPER"));
		assertEquals(Material.DIRT, world.getBlockAt(26, 64, 0).getType());
	}

	@Test
	void placingAnythingButAGeneratorRecordsNothing() {
		Player builder = server.join("Builder");
		builder.getInventory().addItem(new ItemStack(Material.STONE));
		// The stone is the builder's only item, so placing it empties slot 0 and the olive block
		// given next lands there; placing that block after its type was deleted must record
		// nothing either.
		List<String> placed = file("location").getStringList("Generators.Types");
		server.place(builder, 28, 64, 0);
		run(admin, "/gen create olive");
		run(admin, "/gen give olive Builder");
		run(admin, "/gen delete olive");
		server.place(builder, 29, 64, 0);
		assertEquals(placed, file("location").getStringList("Generators.Types"));
	}
}
