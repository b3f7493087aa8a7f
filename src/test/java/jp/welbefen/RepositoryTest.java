/*
 * Opens the encrypted SQLCipher database as GameDatabaseHelper seeds it, then checks each
 * repository's reads and writes against the seeded rows. open() makes a fresh random hashed key,
 * stores it in SecurePreferences, builds the helper with a CipherKeyHook from that key and the
 * preference salt, calls prepare() and opens a writable database with the same key. close() closes
 * the database before the helper. The finders take raw SQL WHERE fragments built by string
 * concatenation. The expected ids and counts rest on the seed data, such as five owned cards
 * before one is added.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.GameDatabaseHelper;
import app.security.HashUtil;
import model.CardEntry;
import model.Enemy;
import model.EquipSlots;
import model.ItemData;
import model.PlayerData;
import model.StageRecord;
import net.sqlcipher.database.SQLiteDatabase;
import repository.CardCatalog;
import repository.CardRepository;
import repository.DataRepository;
import repository.EnemyDao;
import repository.EquipmentStore;
import repository.RankDatabase;
import repository.TextFactory;
import app.security.SecurePreferences;

/** The data classes against the database GameDatabaseHelper seeds, opened as MainActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private GameDatabaseHelper helper;
    private SQLiteDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePreferences prefs = SecurePreferences.getInstance(context);
        // A new key for each test, hashed from a random UUID, and the same value is passed to both
        // the hook and getWritableDatabase.
        String key = HashUtil.hash(UUID.randomUUID().toString());
        prefs.setDatabaseKey(key);
        helper = new GameDatabaseHelper(context, new CipherKeyHook(key, prefs.getSalt()));
        prefs.prepare();
        db = helper.getWritableDatabase(key);
    }

    @After
    public void close() {
        // The database handle is closed before the helper that opened it.
        db.close();
        helper.close();
    }

    @Test
    public void infoRowSavesAndLoads() {
        DataRepository repository = new DataRepository(db);
        PlayerData player = repository.load();
        // A new game's seeded row has characterId 4 and 50 action points.
        assertEquals(4, player.characterId);
        assertEquals(50, player.actionPoints);
        player.gold = 1234;
        player.milestone45 = 1;
        player.bgmVolumeStep = 3;
        // The Timestamp round-trips to the millisecond, since the loaded getTime() must equal the
        // value saved.
        player.lastRecoveryTime = new Timestamp(1500000000000L);
        repository.save(player);

        PlayerData loaded = repository.load();
        assertEquals(1234, loaded.gold);
        assertEquals(1, loaded.milestone45);
        assertEquals(3, loaded.bgmVolumeStep);
        assertEquals(1500000000000L, loaded.lastRecoveryTime.getTime());
    }

    @Test
    public void ownedItemsAreAddedUpdatedAndRemoved() {
        CardRepository repository = new CardRepository(db);
        CardEntry entry = new CardEntry();
        entry.itemId = 31;
        entry.level = 2;
        repository.add(entry);
        // add writes the new id back into the entry; it is 6 because the seed holds five owned
        // cards.
        assertEquals(6, entry.id);
        assertEquals(6, repository.getAll().size());

        entry.level = 5;
        repository.update(entry);
        assertEquals(5, repository.findById(6).level);

        // After delete, findById returns null and the count drops back to the seeded 5.
        repository.delete(6);
        assertNull(repository.findById(6));
        assertEquals(5, repository.getAll().size());
    }

    @Test
    public void stagesAreFoundByTheScenesWhereFragments() {
        RankDatabase stages = new RankDatabase(db);
        // find returns one row for a fragment, while findAll returns every match; stage 11 has
        // three ranks.
        StageRecord first = stages.find("RANK = 1 AND STAGE = " + 11);
        assertEquals(1, first.id);
        assertEquals(5, first.cost);
        assertEquals(3, stages.findAll("STAGE = " + 11).size());

        // Setting cleared to 1 and saving lowers the count of uncleared rows by exactly one, so
        // save writes the field that CLEAR_FLG is read from.
        int open = stages.findAll("STAGE >= 11 AND CLEAR_FLG == 0").size();
        first.cleared = 1;
        stages.save(first);
        assertEquals(open - 1, stages.findAll("STAGE >= 11 AND CLEAR_FLG == 0").size());
    }

    @Test
    public void enemiesItemsAndLevelsAreFoundByWhereFragments() {
        // The list is raw, so each element is cast to Enemy; index 2 is the third enemy of stage
        // 11.
        List enemies = new EnemyDao(db).findAll("STAGE = " + 11);
        assertEquals("ワイバーン", ((Enemy) enemies.get(2)).name);
        assertEquals(1, ((Enemy) enemies.get(2)).kind);
        assertEquals("宝箱", new EnemyDao(db).find("NUM = " + 99).name);

        // The fragment can carry its own ORDER BY, because the whole string is placed after the
        // query's WHERE.
        List items = new CardCatalog(db).query("MISE_FLG = 1 AND STAGE <= " + 11 + " AND KIND IN "
                + "(4) AND JUEL = 0" + " ORDER BY KIND, NUM");
        assertEquals("傷薬", ((ItemData) items.get(0)).name);
        assertEquals(20, ((ItemData) items.get(0)).power);

        // The level row is found by level 1 + 1 = 2 and needs 10 experience.
        assertEquals(10, new TextFactory(db).find("LEVEL = " + (1 + 1)).requiredExp);
    }

    @Test
    public void equipmentSlotsSaveAndLoad() {
        EquipmentStore store = new EquipmentStore(db);
        // The seeded slots hold item and companion ids, for example slot3 = 3 and companionId = 5.
        EquipSlots slots = store.loadAll();
        assertEquals(3, slots.slot3);
        assertEquals(4, slots.slot6);
        assertEquals(5, slots.companionId);
        slots.slot7 = 2;
        slots.slot2 = 0;
        store.save(slots);

        EquipSlots loaded = store.loadAll();
        assertEquals(2, loaded.slot7);
        assertEquals(0, loaded.slot2);
    }

    @Test
    public void databaseKeyIsKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        // This replaces the key open() stored after the database is already open, and a second
        // getInstance call reads it back unchanged.
        SecurePreferences.getInstance(context).setDatabaseKey("k1");
        assertEquals("k1", SecurePreferences.getInstance(context).getDatabaseKey());
    }
}
