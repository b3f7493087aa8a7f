/*
 * Creates and migrates the app's SQLCipher-encrypted game database through the library's open
 * helper. On a new file the helper calls onCreate. In one transaction it creates thirteen tables
 * and seeds them with literal INSERTs: the single progress row, six characters, two level curves,
 * the item catalogue, starting inventory and equipment, stages and monsters. On an older file the
 * helper calls onUpgrade instead. Its independent if-blocks, chosen by the old and new version
 * numbers, list unowned shop items, correct stage costs, and add the later levels, stages, items
 * and monsters. Every INSERT omits column names, so each one depends on the column order of its
 * CREATE TABLE.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.sql.Timestamp;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

import model.ItemData;

// Open helper for the game database: creates the tables and fills them with the seed data.
public class GameDatabaseHelper extends SQLiteOpenHelper {

    // データベースバージョン
    private static final int DB_VERSION = 5;

    // データベース名定数定義
    private static final String DB_NAME = "RPG_DB";

    // コンストラクタ
    public GameDatabaseHelper(Context context, SQLiteDatabaseHook hook) {
        // Hands SQLCipher's helper the fixed file name RPG_DB and version 5, with a null cursor
        // factory so its default cursors are used. The hook is forwarded so its callbacks run when
        // the database is keyed. The constructor opens nothing. The file is opened, and onCreate
        // or onUpgrade run, on the first getWritableDatabase or getReadableDatabase call, which in
        // SQLCipher is where the passphrase is supplied.
        super(context, DB_NAME, null, DB_VERSION, hook);
        // Runs for every helper instance, so this line is logged even when an existing file will
        // later be opened with no create or upgrade step.
        Log.d("DBLog", "database open");
    }

    /**
     * Called by the helper when the stored database version is 0, which means a newly created
     * file. Afterwards the helper records DB_VERSION, so later opens go to onUpgrade or to neither
     * method. All tables are created before any seed row is inserted, because each INSERT needs
     * its table to exist. Seed data edited here reaches new installs only; an existing install
     * gets new rows only through the onUpgrade blocks further down.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.d("DBLog", "onCreate");

        // Wraps every CREATE and INSERT below in one transaction, so the more than a thousand
        // statements are committed together rather than one at a time. The changes become
        // permanent only because setTransactionSuccessful is called just before endTransaction at
        // the end of this method; endTransaction without that call rolls them back.
        db.beginTransaction();

        // テーブル作成
        // INFO
        String TABLE_NAME1 = "CREATE TABLE IF NOT EXISTS INFO";
        // INFO holds the player's progress and settings as one row: money, current stage, level,
        // slot counts, action points, two timestamps and a set of 0/1 flags. The columns are
        // appended in a fixed order, and the seed INSERT further down lists its values in exactly
        // this order without naming columns. Adding, removing or reordering a column here
        // therefore means editing that INSERT as well.
        StringBuilder columns1 = new StringBuilder();
        // The builder opens with "(" and TABLE_NAME1 has no trailing space. The concatenation on
        // the execSQL line yields "CREATE TABLE IF NOT EXISTS INFO(GOLD INTEGER NOT NULL,...)",
        // which SQLite accepts because no space is needed before the parenthesis.
        columns1.append("(");
        // GOLD is the same name used for ITEM.GOLD prices and MON.GOLD rewards; the seed row
        // starts it at 0.
        columns1.append("GOLD INTEGER NOT NULL");//所持金
        // Same name as the ITEM.JUEL price column, which is non-zero for items such as 78 to 87,
        // 139, 141, 169 and 170. The seed row starts it at 0.
        columns1.append(",JUEL INTEGER NOT NULL");
        // Seeded 0 together with JUEL; the two are separate columns, so a maintainer changing one
        // does not change the other.
        columns1.append(",JUEL_GET INTEGER NOT NULL");//獲得ジュエル
        // Seeded 11, the STAGE value shared by STAGE rows 1 to 3 and by the first ordinary monster
        // group in MON.
        columns1.append(",STAGE INTEGER NOT NULL");//ステージ
        // Seeded at level 1 with EXP 0. The EXP table lists 10 for level 2, so the first level
        // step is small.
        columns1.append(",LEVEL INTEGER NOT NULL");//レベル
        columns1.append(",EXP INTEGER NOT NULL");//経験値
        // Seeded 4, which matches PLAYER row ID 4, one of the six characters inserted below.
        columns1.append(",PLAYER_ID INTEGER NOT NULL");//主人公
        // Seeded 3. SOUBI has five weapon columns, BUKI1 to BUKI5, and the seed equipment row
        // fills exactly the first three, so this count lines up with the filled slots.
        columns1.append(",BUKI_SU INTEGER NOT NULL");//最大装備数
        // Seeded 2, although SOUBI offers four accessory columns, AKUSE1 to AKUSE4. The seed
        // leaves all four of them at 0.
        columns1.append(",AKUSE_SU INTEGER NOT NULL");//最大装備数
        // Seeded 50 along with KODO_P_MAX. STAGE.KODO_P costs in the seed run from 0 to 60. For
        // example, 50 points pay for ten runs of a cost-5 stage such as STAGE 11, while a cost-60
        // stage such as STAGE 67 is above the seeded maximum.
        columns1.append(",KODO_P INTEGER NOT NULL");//行動Ｐ
        // Seeded 50 like KODO_P. Items 78, 79 and 141 have INFO texts naming raises of 10, 20 and
        // 30 to this maximum.
        columns1.append(",KODO_P_MAX INTEGER NOT NULL");//行動Ｐ最大
        // A column default is used only when an INSERT names its columns and leaves this one out.
        // Every INSERT into INFO in this file lists all values, so the seed row gets an explicit
        // timestamp instead. The 'localtime' modifier makes SQLite write the device's local clock
        // rather than UTC.
        columns1.append(",TIMESTAMP TIMESTAMP DEFAULT (DATETIME('now','localtime'))");//タイムスタンプ
        // Also filled explicitly by the seed. Its value comes from a second
        // System.currentTimeMillis call, so it can differ from TIMESTAMP by a millisecond or so.
        columns1.append(",LOGIN_TIMESTAMP TIMESTAMP DEFAULT (DATETIME('now','localtime'))");//ログインタイムスタンプ
        // Seeded 0.
        columns1.append(",TOGIJO_CLEAR_SU INTEGER NOT NULL");//闘技場クリア数
        // This flag and the ones up to USAGI_FLG are seeded 0; the next two start at 1.
        columns1.append(",TWITTER_FLG INTEGER NOT NULL");//Twitter
        columns1.append(",LINE_FLG INTEGER NOT NULL");//Line
        columns1.append(",USAGI_FLG INTEGER NOT NULL");//ウサギ
        // MUSIC_FLG and SOUND_FLG are the only INFO flags the seed row sets to 1.
        columns1.append(",MUSIC_FLG INTEGER NOT NULL");//音楽
        columns1.append(",SOUND_FLG INTEGER NOT NULL");//効果音
        // Nine HELP flags, HELP1_FLG to HELP9_FLG, are all seeded 0. A tenth would also need one
        // more value in the seed INSERT.
        columns1.append(",HELP1_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP2_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP3_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP4_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP5_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP6_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP7_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP8_FLG INTEGER NOT NULL");//ヘルプ
        columns1.append(",HELP9_FLG INTEGER NOT NULL");//ヘルプ
        // Nine EVENT flags follow the HELP flags and are the last columns of the table. All are
        // seeded 0, and they are the last values in the seed INSERT.
        columns1.append(",EVENT1_FLG INTEGER NOT NULL");
        columns1.append(",EVENT2_FLG INTEGER NOT NULL");
        columns1.append(",EVENT3_FLG INTEGER NOT NULL");
        columns1.append(",EVENT4_FLG INTEGER NOT NULL");
        columns1.append(",EVENT5_FLG INTEGER NOT NULL");
        columns1.append(",EVENT6_FLG INTEGER NOT NULL");
        columns1.append(",EVENT7_FLG INTEGER NOT NULL");
        columns1.append(",EVENT8_FLG INTEGER NOT NULL");
        columns1.append(",EVENT9_FLG INTEGER NOT NULL");
        columns1.append(")");
        // IF NOT EXISTS turns this into a no-op when an INFO table already exists, so the CREATE
        // statements do not throw on an existing table; the INSERTs below have no such guard.
        db.execSQL(TABLE_NAME1 + columns1.toString());

        // PLAYER
        String TABLE_NAME2 = "CREATE TABLE IF NOT EXISTS PLAYER";//プレイヤーテーブル
        // PLAYER holds one row per selectable character. Six are seeded with IDs 1 to 6, and
        // INFO.PLAYER_ID points at one of them.
        StringBuilder columns2 = new StringBuilder();
        columns2.append("(");
        // ID is NOT NULL but not a primary key, so SQLite enforces no uniqueness. The seed keeps
        // IDs 1 to 6 distinct only by how the literals are written.
        columns2.append("ID INTEGER NOT NULL");//ID
        columns2.append(",NAME TEXT NOT NULL");//名前
        // HP, BP and the four columns after them are base stats. In the seed each character has
        // exactly one of these six at 10: for example SHUBI for ID 1, HP for ID 2 and UN for ID 3.
        columns2.append(",HP INTEGER NOT NULL");//HP
        columns2.append(",BP INTEGER NOT NULL");//BP
        columns2.append(",TIKARA INTEGER NOT NULL");
        columns2.append(",SHUBI INTEGER NOT NULL");
        columns2.append(",HAYASA INTEGER NOT NULL");
        columns2.append(",UN INTEGER NOT NULL");
        // Every seeded character starts at LEVEL 1 and EXP 0.
        columns2.append(",LEVEL INTEGER NOT NULL");//レベル
        columns2.append(",EXP INTEGER NOT NULL");//経験値
        // LV1 to LV4 are declared INTEGER, but the seed stores Japanese description text in LV1
        // and LV3 and small integers in LV2 and LV4. SQLite's type affinity keeps non-numeric text
        // as TEXT even in an INTEGER column, so LV1 and LV3 come back from a cursor as strings.
        columns2.append(",LV1 INTEGER NOT NULL");//LV1
        columns2.append(",LV2 INTEGER NOT NULL");//LV2
        columns2.append(",LV3 INTEGER NOT NULL");//LV3
        columns2.append(",LV4 INTEGER NOT NULL");//LV4
        columns2.append(")");
        db.execSQL(TABLE_NAME2 + columns2.toString());

        // SOUBI
        String TABLE_NAME3 = "CREATE TABLE IF NOT EXISTS SOUBI";//装備テーブル
        // SOUBI is the equipment table and is seeded with one row. Each column holds a
        // MOTIMONO.ID, an inventory entry, not an ITEM.ID. The value 0 matches no inventory row,
        // because seeded MOTIMONO IDs start at 1, and it marks an empty slot.
        StringBuilder columns3 = new StringBuilder();
        columns3.append("(");
        // Five weapon slots. The seed fills BUKI1 to BUKI3 with MOTIMONO 1, 2 and 3, matching
        // INFO.BUKI_SU of 3.
        columns3.append("BUKI1_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",BUKI2_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",BUKI3_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",BUKI4_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",BUKI5_MOTIMONO_ID INTEGER NOT NULL");//ID
        // The body slot. The seed points it at MOTIMONO 4, which holds item 41, the first KIND 5
        // item.
        columns3.append(",KARADA_MOTIMONO_ID INTEGER NOT NULL");//ID
        // Four accessory slots. The seed leaves all four at 0, while INFO.AKUSE_SU is seeded 2.
        columns3.append(",AKUSE1_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",AKUSE2_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",AKUSE3_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(",AKUSE4_MOTIMONO_ID INTEGER NOT NULL");//ID
        // The companion slot. The seed points it at MOTIMONO 5, which holds item 123, the first
        // KIND 8 item.
        columns3.append(",OTOMO_MOTIMONO_ID INTEGER NOT NULL");//ID
        columns3.append(")");
        db.execSQL(TABLE_NAME3 + columns3.toString());

        // ITEM
        String TABLE_NAME4 = "CREATE TABLE IF NOT EXISTS ITEM";//アイテムテーブル
        // ITEM is the item catalogue, with one row per item definition. Other tables refer to its
        // ID: MOTIMONO.ITEM_ID, MON.ITEM_ID, ITEM_ID2 and BUKI1_ITEM_ID to BUKI5_ITEM_ID, and
        // ITEM_KOUKA.ITEM_ID. The seed inserts explicit IDs 1 to 170.
        StringBuilder columns4 = new StringBuilder();
        columns4.append("(");
        // ID is the primary key. Inserting an ID that already exists fails with a constraint
        // error, which matters for the upgrade inserts of items 142 to 170. With AUTOINCREMENT,
        // SQLite records the largest ID ever used, so an insert without an ID after this seed gets
        // 171 or higher and never reuses a number.
        columns4.append("ID INTEGER PRIMARY KEY AUTOINCREMENT");//ID
        // Set to 1 by onUpgrade when it puts items into the shop. In the seed, items 1 to 30 and
        // 41 to 50 alternate 1 and 0 by tier, and every KIND 7 row is 0.
        columns4.append(",MISE_FLG INTEGER NOT NULL");
        // Seeded values follow the STAGE.STAGE numbering (11, 21, 31 and so on up to 66), plus 99.
        // Every item seeded with STAGE 99 also has MISE_FLG 0.
        columns4.append(",STAGE INTEGER NOT NULL");//出現ステージ
        // Prices in the two currencies. Weapons and armour rise roughly by doubling per tier, for
        // example 100, 200, 400 and 800 for items 1 to 4. JUEL-priced accessories carry a nominal
        // GOLD of 10, and KIND 7 and KIND 8 rows mostly price at 0.
        columns4.append(",GOLD INTEGER NOT NULL");//値段
        columns4.append(",JUEL INTEGER NOT NULL");//値段
        // Groups the catalogue. 1, 2 and 3 are the three weapon families, 4 consumables, 5 armour,
        // 6 accessories, 7 weapons that appear only in MON weapon columns and never in the shop,
        // and 8 companions.
        columns4.append(",KIND INTEGER NOT NULL");//種類
        // Position within KIND, starting at 1; for example item 11 is KIND 2, NUM 1. The numbers
        // are not contiguous in ID order: item 141 is KIND 6, NUM 27, while item 139 is NUM 33.
        columns4.append(",NUM INTEGER NOT NULL");
        columns4.append(",NAME TEXT NOT NULL");//名前
        columns4.append(",INFO TEXT NOT NULL");//説明
        // Weapons of KIND 1, 2 and 3 carry PATTERN equal to their KIND. Armour, accessories and
        // consumables carry 0. For KIND 8 companions, values 1, 2 and 3 line up with INFO texts
        // describing HP recovery, BP recovery and attacking.
        columns4.append(",PATTERN INTEGER NOT NULL");
        // For weapons and armour this is the main strength value, rising by tier: 4 to 77 for
        // items 1 to 10. For consumables and many accessories it repeats the number in the INFO
        // text. Item 31 reads HP20 and stores 20; item 51 reads HP10% and stores 10.
        columns4.append(",KOUGEKI INTEGER NOT NULL");//攻撃力ＵＰ値
        // Item 69's INFO names durability 7 and attack 1, and it stores TAIKYU 7 and KOUGEKI 1;
        // item 70 shows the reverse, 1 and 20. This is how these two columns pair with the text.
        columns4.append(",TAIKYU INTEGER NOT NULL");//耐久度ＵＰ値
        // Non-zero only for weapon rows. It rises with tier, for example 5, 7, 9 and so on up to
        // 31 for items 1 to 10.
        columns4.append(",BP INTEGER NOT NULL");//ＢＰ
        // For weapons GEJI_SPEED falls as tier rises, from 50 to 28 for items 1 to 10, and it is
        // lower for heavier families at the same tier: 50, 33 and 25 for items 1, 11 and 21. SPEED
        // is 100 on most weapons and companions and 0 on armour and accessories.
        columns4.append(",GEJI_SPEED INTEGER NOT NULL");
        columns4.append(",SPEED INTEGER NOT NULL");
        // Seeded 1 on nearly every row. Other values (2, 11, 12 and 13) appear only on some KIND 7
        // rows.
        columns4.append(",ZOKUSEI INTEGER NOT NULL");//属性
        columns4.append(")");
        db.execSQL(TABLE_NAME4 + columns4.toString());

        // ITEM_KOUKA
        String TABLE_NAME5 = "CREATE TABLE IF NOT EXISTS ITEM_KOUKA";//アイテム効果テーブル
        // ITEM_KOUKA links items to KOUKA entries. onCreate creates it without rows, and onUpgrade
        // adds none.
        StringBuilder columns5 = new StringBuilder();
        columns5.append("(");
        columns5.append("ITEM_ID INTEGER NOT NULL");//アイテムID
        columns5.append(",KOUKA_ID INTEGER NOT NULL");//効果ID
        // ENCOUNT, PERCENT_FLG and RYO repeat column names of KOUKA, so one effect row here sits
        // beside its master entry there. No seed data fills either table.
        columns5.append(",ENCOUNT INTEGER NOT NULL");//確率
        columns5.append(",PERCENT_FLG INTEGER NOT NULL");//％フラグ
        columns5.append(",RYO INTEGER NOT NULL");//量
        columns5.append(")");
        db.execSQL(TABLE_NAME5 + columns5.toString());

        // KOUKA
        String TABLE_NAME6 = "CREATE TABLE IF NOT EXISTS KOUKA";//効果マスタテーブル
        // KOUKA is the effect master table. Its ID uses AUTOINCREMENT like ITEM, and it starts
        // empty.
        StringBuilder columns6 = new StringBuilder();
        columns6.append("(");
        columns6.append("ID INTEGER PRIMARY KEY AUTOINCREMENT");//ID
        columns6.append(",KIND INTEGER NOT NULL");//種類
        columns6.append(",INFO TEXT NOT NULL");//説明
        columns6.append(",LEVEL INTEGER NOT NULL");//LEVEL
        columns6.append(",ENCOUNT INTEGER NOT NULL");//確率
        columns6.append(",PERCENT_FLG INTEGER NOT NULL");//％フラグ
        // KOUKA stores a pair of amounts, RYO_MIN and RYO_MAX, where ITEM_KOUKA and MOTIMONO_KOUKA
        // store a single RYO.
        columns6.append(",RYO_MIN INTEGER NOT NULL");//量
        columns6.append(",RYO_MAX INTEGER NOT NULL");//量
        columns6.append(")");
        db.execSQL(TABLE_NAME6 + columns6.toString());

        // MOTIMONO
        String TABLE_NAME7 = "CREATE TABLE IF NOT EXISTS MOTIMONO";//持ち物テーブル
        // MOTIMONO lists the player's inventory entries. Each row refers to a catalogue item
        // through ITEM_ID, so several rows may point at the same item. SOUBI stores these row IDs,
        // and the upgrade's LEFT JOIN uses this table to decide which items count as owned.
        StringBuilder columns7 = new StringBuilder();
        columns7.append("(");
        columns7.append("ID INTEGER PRIMARY KEY AUTOINCREMENT");//ID
        // Refers to ITEM.ID. No foreign key is declared, so SQLite does not check that the item
        // exists.
        columns7.append(",ITEM_ID INTEGER NOT NULL");//アイテムID
        // LEVEL and EXP belong to each inventory entry, not to the catalogue item. ITEM_EXP below
        // holds a separate nine-level curve with EXP values 0 to 50.
        columns7.append(",LEVEL INTEGER NOT NULL");//レベル
        columns7.append(",EXP INTEGER NOT NULL");//経験値
        columns7.append(")");
        db.execSQL(TABLE_NAME7 + columns7.toString());

        // MOTIMONO_KOUKA
        String TABLE_NAME8 = "CREATE TABLE IF NOT EXISTS MOTIMONO_KOUKA";//持ち物効果テーブル
        // MOTIMONO_KOUKA has its own AUTOINCREMENT ID and starts empty.
        StringBuilder columns8 = new StringBuilder();
        columns8.append("(");
        columns8.append("ID INTEGER PRIMARY KEY AUTOINCREMENT");//ID
        columns8.append(",ITEM_ID INTEGER NOT NULL");//アイテムID
        columns8.append(",KOUKA_ID INTEGER NOT NULL");//効果ID
        columns8.append(",PERCENT_FLG INTEGER NOT NULL");//％フラグ
        columns8.append(",RYO INTEGER NOT NULL");//量
        columns8.append(")");
        db.execSQL(TABLE_NAME8 + columns8.toString());

        // STAGE
        String TABLE_NAME9 = "CREATE TABLE IF NOT EXISTS STAGE";//ステージテーブル
        // STAGE defines the playable stages. There are three rows, ranks 1 to 3, for each STAGE
        // value, plus two rows with IDs 901 and 902.
        StringBuilder columns9 = new StringBuilder();
        columns9.append("(");
        // ID is not a primary key, so duplicate IDs are possible. The version-4 upgrade branch
        // counts rows with ID 76 to decide whether the later stages are already present.
        columns9.append("ID INTEGER NOT NULL");//ステージID
        // Seeded values are 1 and 2 for the 900-series rows, then 11 to 15, 21 to 25, 31 to 35, 41
        // to 45, 51 to 55 and 61 to 67. INFO.STAGE and ITEM.STAGE use the same numbers, and so
        // does MON.STAGE, which also uses 99.
        columns9.append(",STAGE INTEGER NOT NULL");//Stage
        // RANK runs 1, 2, 3 within each STAGE value. IDs follow 3 times the zero-based group index
        // plus the rank: STAGE 15 is group 4, so its rank 2 row has ID 14.
        columns9.append(",RANK INTEGER NOT NULL");//Rank
        // Rises with rank and with stage. STAGE 11 gives 1, 5 and 9; the first ranks of 11 to 15
        // step by 2 (1, 3, 5, 7, 9); those of 21 to 25 step by 3 (10 to 22).
        columns9.append(",LEVEL INTEGER NOT NULL");//敵LEVEL
        // Between 5 and 11 in the seed, and the same for all three ranks of one STAGE value.
        columns9.append(",KYORI INTEGER NOT NULL");//距離
        // The same for all three ranks of one STAGE value. It grows from 5 at STAGE 11 to 60 at
        // STAGE 67 and is 0 on rows 901 and 902.
        columns9.append(",KODO_P INTEGER NOT NULL");//行動P消費
        // Seeded 0 on every row.
        columns9.append(",CLEAR_FLG INTEGER NOT NULL");
        columns9.append(")");
        db.execSQL(TABLE_NAME9 + columns9.toString());

        // EXP
        String TABLE_NAME10 = "CREATE TABLE IF NOT EXISTS EXP";//経験値テーブル
        // EXP maps each character level to an EXP figure. It is seeded for levels 1 to 1000. It
        // has no key, so a repeated INSERT for a level adds a second row instead of failing.
        StringBuilder columns10 = new StringBuilder();
        columns10.append("(");
        columns10.append("LEVEL INTEGER NOT NULL");//レベル
        // Values strictly increase with LEVEL in the seed, from 0 at level 1 to 9370000 at level
        // 999, with a final jump at level 1000.
        columns10.append(",EXP INTEGER NOT NULL");//経験値
        columns10.append(")");
        db.execSQL(TABLE_NAME10 + columns10.toString());

        // ITEM_EXP
        String TABLE_NAME12 = "CREATE TABLE IF NOT EXISTS ITEM_EXP";//アイテム経験値テーブル
        // ITEM_EXP has the same two columns as EXP and is seeded for levels 1 to 9.
        StringBuilder columns12 = new StringBuilder();
        columns12.append("(");
        columns12.append("LEVEL INTEGER NOT NULL");//レベル
        columns12.append(",EXP INTEGER NOT NULL");//経験値
        columns12.append(")");
        db.execSQL(TABLE_NAME12 + columns12.toString());

        // MON
        String TABLE_NAME11 = "CREATE TABLE IF NOT EXISTS MON";//モンスタテーブル
        // MON defines monsters, grouped by STAGE and numbered by NUM within each group. Each row
        // carries stats, rewards, two drop slots and up to five weapon item IDs.
        StringBuilder columns11 = new StringBuilder();
        columns11.append("(");
        // Matches STAGE.STAGE values 11 to 67. 99 is used only for four special rows and 1 for a
        // twelve-row group; no row uses 2.
        columns11.append("STAGE INTEGER NOT NULL");//ステージ
        // Starts at 1 in each ordinary group. The 99 group uses 91, 92, 93 and 99 instead.
        columns11.append(",NUM INTEGER NOT NULL");//エネミーNo
        // 0 for ordinary rows. The last row of each ordinary group carries a value from 1 to 5,
        // for example 1 for the third row of STAGE 11 and 5 for the sixth row of STAGE 67.
        columns11.append(",BOSS INTEGER NOT NULL");//ボス
        columns11.append(",NAME TEXT NOT NULL");//名前
        columns11.append(",HP INTEGER NOT NULL");//HP
        columns11.append(",BP INTEGER NOT NULL");//BP
        columns11.append(",TIKARA INTEGER NOT NULL");
        columns11.append(",SHUBI INTEGER NOT NULL");
        columns11.append(",HAYASA INTEGER NOT NULL");
        columns11.append(",UN INTEGER NOT NULL");
        // Rewards. Every STAGE 11 row has EXP and GOLD equal to each other (3 or 5), while the
        // STAGE 1 rows give 0.
        columns11.append(",EXP INTEGER NOT NULL");//経験値
        columns11.append(",GOLD INTEGER NOT NULL");//ゴールド
        // Two drop slots, each an ITEM.ID with a rate. STAGE 11 rows drop item 31 at 18 and an
        // accessory at 5. The rates fall as stages advance: 16 and 4 for STAGE 2x, down to 10 and
        // 1 for STAGE 5x. The chest row uses 100.
        columns11.append(",ITEM_ID INTEGER NOT NULL");//アイテムID
        columns11.append(",ITEM_ENCOUNT INTEGER NOT NULL");//アイテム確率
        columns11.append(",ITEM_ID2 INTEGER NOT NULL");//アイテムID
        columns11.append(",ITEM_ENCOUNT2 INTEGER NOT NULL");//アイテム確率
        // Five weapon slots holding ITEM.IDs, with 0 for empty. A row may repeat an ID; for
        // example the STAGE 44 row NUM 4 lists 108 twice.
        columns11.append(",BUKI1_ITEM_ID INTEGER NOT NULL");//武器ID
        columns11.append(",BUKI2_ITEM_ID INTEGER NOT NULL");//武器ID
        columns11.append(",BUKI3_ITEM_ID INTEGER NOT NULL");//武器ID
        columns11.append(",BUKI4_ITEM_ID INTEGER NOT NULL");//武器ID
        columns11.append(",BUKI5_ITEM_ID INTEGER NOT NULL");//武器ID
        columns11.append(")");
        db.execSQL(TABLE_NAME11 + columns11.toString());

        // SKILL
        String TABLE_NAME13 = "CREATE TABLE IF NOT EXISTS SKILL";//スキルテーブル
        // SKILL is created empty; ID is a plain NOT NULL column, not a key.
        StringBuilder columns13 = new StringBuilder();
        columns13.append("(");
        columns13.append("ID INTEGER NOT NULL");
        columns13.append(",NAME TEXT NOT NULL");//名前
        // JOKEN and KOUKA are TEXT here, while KAKURITSU is the only numeric column after NAME.
        columns13.append(",JOKEN TEXT NOT NULL");//条件
        columns13.append(",KOUKA TEXT NOT NULL");//発動効果
        columns13.append(",KAKURITSU INTEGER NOT NULL");//確率
        columns13.append(")");
        db.execSQL(TABLE_NAME13 + columns13.toString());

        // INFO
        // 初期状態
        String initialData1 = "INSERT INTO INFO VALUES " +
                "(0,0,0,11,1,0,4,3,2,50,50,'" + new Timestamp(System.currentTimeMillis()) + "','"
                + new Timestamp(System.currentTimeMillis())
                + "',0,0,0,0,1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);";
        // The seed progress row, in column order. GOLD, JUEL and JUEL_GET are 0; STAGE 11; LEVEL
        // 1; EXP 0; PLAYER_ID 4; BUKI_SU 3; AKUSE_SU 2; KODO_P and KODO_P_MAX 50. Two quoted
        // java.sql.Timestamp strings in local time follow. Then TOGIJO_CLEAR_SU and the next three
        // flags are 0, MUSIC_FLG and SOUND_FLG are 1, and every HELP and EVENT flag is 0.
        db.execSQL(initialData1);

        // PLAYER
        String initialData2 = "INSERT INTO PLAYER VALUES " +
                "(1,'戦士',7,4,8,10,4,5,1,0,'ジュエル出現確率1.2倍',2,'敵を倒すとBP30%回復',4);";
        // Character ID 1 in PLAYER column order: HP 7, BP 4, TIKARA 8, SHUBI 10, HAYASA 4, UN 5,
        // LEVEL 1, EXP 0, then text in LV1, 2 in LV2, text in LV3 and 4 in LV4.
        db.execSQL(initialData2);
        // Character ID 2 has HP 10, the highest HP of the six, with LV2 6 and LV4 1.
        String initialData3 = "INSERT INTO PLAYER VALUES " +
                "(2,'空賊',10,5,7,8,6,4,1,0,'オノの与えるダメージ1.2倍',6,'敵を倒すとHP30%回復',1);";
        db.execSQL(initialData3);
        // Character ID 3 has UN 10 and HAYASA 8, the highest UN of the six.
        String initialData4 = "INSERT INTO PLAYER VALUES " +
                "(3,'冒険者',6,6,5,6,8,10,1,0,'ゴールド1.2倍',4,'レアアイテムの取得率UP',6);";
        db.execSQL(initialData4);
        // Character ID 4, the one the INFO seed selects through PLAYER_ID 4, has BP 10 and a flat
        // 6/7/7/7 spread over the other stats.
        String initialData5 = "INSERT INTO PLAYER VALUES " +
                "(4,'貴族',5,10,6,7,7,7,1,0,'長剣の与えるダメージ1.2倍',1,'奥義発動率アップ',2);";
        db.execSQL(initialData5);
        // Character ID 5 has TIKARA 10 and the lowest SHUBI, 4.
        String initialData6 = "INSERT INTO PLAYER VALUES " +
                "(5,'アマゾネス',8,7,10,4,5,6,1,0,'短剣の与えるダメージ1.2倍',5,'敵の魔法ダメージ半減',3);";
        db.execSQL(initialData6);
        // Character ID 6 has HAYASA 10 and the lowest HP, 4, and is the last PLAYER row seeded.
        String initialData7 = "INSERT INTO PLAYER VALUES " +
                "(6,'町娘',4,8,4,5,10,8,1,0,'経験値1.2倍',3,'オトモの強さUP',5);";
        db.execSQL(initialData7);

        // ITEM_EXP
        String itemExpData1 = "INSERT INTO ITEM_EXP VALUES (1,0);";
        // ITEM_EXP curve: level 1 needs 0, levels 2 and 3 step by 10, and levels 4 to 9 step by 5,
        // up to 50 at level 9.
        db.execSQL(itemExpData1);
        String itemExpData2 = "INSERT INTO ITEM_EXP VALUES (2,10);";
        db.execSQL(itemExpData2);
        String itemExpData3 = "INSERT INTO ITEM_EXP VALUES (3,20);";
        db.execSQL(itemExpData3);
        String itemExpData4 = "INSERT INTO ITEM_EXP VALUES (4,25);";
        db.execSQL(itemExpData4);
        String itemExpData5 = "INSERT INTO ITEM_EXP VALUES (5,30);";
        db.execSQL(itemExpData5);
        String itemExpData6 = "INSERT INTO ITEM_EXP VALUES (6,35);";
        db.execSQL(itemExpData6);
        String itemExpData7 = "INSERT INTO ITEM_EXP VALUES (7,40);";
        db.execSQL(itemExpData7);
        String itemExpData8 = "INSERT INTO ITEM_EXP VALUES (8,45);";
        db.execSQL(itemExpData8);
        String itemExpData9 = "INSERT INTO ITEM_EXP VALUES (9,50);";
        db.execSQL(itemExpData9);

        // EXP
        String expData1 = "INSERT INTO EXP VALUES (1,0);";
        // Start of the character level curve. Level 1 is 0, level 2 is 10, level 3 is 30 and level
        // 4 is 60; early steps grow unevenly, for example by 10, 20, 30, 40 and then 60.
        db.execSQL(expData1);
        String expData2 = "INSERT INTO EXP VALUES (2,10);";
        db.execSQL(expData2);
        String expData3 = "INSERT INTO EXP VALUES (3,30);";
        db.execSQL(expData3);
        String expData4 = "INSERT INTO EXP VALUES (4,60);";
        db.execSQL(expData4);
        // Level 5 needs 100; by level 10 the figure is 630.
        String expData5 = "INSERT INTO EXP VALUES (5,100);";
        db.execSQL(expData5);
        String expData6 = "INSERT INTO EXP VALUES (6,160);";
        db.execSQL(expData6);
        String expData7 = "INSERT INTO EXP VALUES (7,240);";
        db.execSQL(expData7);
        String expData8 = "INSERT INTO EXP VALUES (8,340);";
        db.execSQL(expData8);
        String expData9 = "INSERT INTO EXP VALUES (9,470);";
        db.execSQL(expData9);
        // Level 10 at 630 is followed by steps of 190, 220, 260 and 300 up to level 14.
        String expData10 = "INSERT INTO EXP VALUES (10,630);";
        db.execSQL(expData10);
        String expData11 = "INSERT INTO EXP VALUES (11,820);";
        db.execSQL(expData11);
        String expData12 = "INSERT INTO EXP VALUES (12,1040);";
        db.execSQL(expData12);
        String expData13 = "INSERT INTO EXP VALUES (13,1300);";
        db.execSQL(expData13);
        String expData14 = "INSERT INTO EXP VALUES (14,1600);";
        db.execSQL(expData14);
        String expData15 = "INSERT INTO EXP VALUES (15,1950);";
        db.execSQL(expData15);
        String expData16 = "INSERT INTO EXP VALUES (16,2300);";
        db.execSQL(expData16);
        String expData17 = "INSERT INTO EXP VALUES (17,2750);";
        db.execSQL(expData17);
        String expData18 = "INSERT INTO EXP VALUES (18,3200);";
        db.execSQL(expData18);
        String expData19 = "INSERT INTO EXP VALUES (19,3750);";
        db.execSQL(expData19);
        String expData20 = "INSERT INTO EXP VALUES (20,4300);";
        db.execSQL(expData20);
        String expData21 = "INSERT INTO EXP VALUES (21,5000);";
        db.execSQL(expData21);
        String expData22 = "INSERT INTO EXP VALUES (22,5650);";
        db.execSQL(expData22);
        String expData23 = "INSERT INTO EXP VALUES (23,6400);";
        db.execSQL(expData23);
        String expData24 = "INSERT INTO EXP VALUES (24,7200);";
        db.execSQL(expData24);
        String expData25 = "INSERT INTO EXP VALUES (25,8050);";
        db.execSQL(expData25);
        String expData26 = "INSERT INTO EXP VALUES (26,9000);";
        db.execSQL(expData26);
        String expData27 = "INSERT INTO EXP VALUES (27,10000);";
        db.execSQL(expData27);
        String expData28 = "INSERT INTO EXP VALUES (28,11050);";
        db.execSQL(expData28);
        String expData29 = "INSERT INTO EXP VALUES (29,12200);";
        db.execSQL(expData29);
        String expData30 = "INSERT INTO EXP VALUES (30,13400);";
        db.execSQL(expData30);
        String expData31 = "INSERT INTO EXP VALUES (31,14700);";
        db.execSQL(expData31);
        String expData32 = "INSERT INTO EXP VALUES (32,16000);";
        db.execSQL(expData32);
        String expData33 = "INSERT INTO EXP VALUES (33,17500);";
        db.execSQL(expData33);
        String expData34 = "INSERT INTO EXP VALUES (34,19000);";
        db.execSQL(expData34);
        String expData35 = "INSERT INTO EXP VALUES (35,20600);";
        db.execSQL(expData35);
        String expData36 = "INSERT INTO EXP VALUES (36,22300);";
        db.execSQL(expData36);
        String expData37 = "INSERT INTO EXP VALUES (37,24050);";
        db.execSQL(expData37);
        String expData38 = "INSERT INTO EXP VALUES (38,25900);";
        db.execSQL(expData38);
        String expData39 = "INSERT INTO EXP VALUES (39,27900);";
        db.execSQL(expData39);
        String expData40 = "INSERT INTO EXP VALUES (40,30000);";
        db.execSQL(expData40);
        String expData41 = "INSERT INTO EXP VALUES (41,32000);";
        db.execSQL(expData41);
        String expData42 = "INSERT INTO EXP VALUES (42,34250);";
        db.execSQL(expData42);
        String expData43 = "INSERT INTO EXP VALUES (43,36600);";
        db.execSQL(expData43);
        String expData44 = "INSERT INTO EXP VALUES (44,39000);";
        db.execSQL(expData44);
        String expData45 = "INSERT INTO EXP VALUES (45,41600);";
        db.execSQL(expData45);
        String expData46 = "INSERT INTO EXP VALUES (46,44200);";
        db.execSQL(expData46);
        String expData47 = "INSERT INTO EXP VALUES (47,46900);";
        db.execSQL(expData47);
        String expData48 = "INSERT INTO EXP VALUES (48,49800);";
        db.execSQL(expData48);
        String expData49 = "INSERT INTO EXP VALUES (49,52700);";
        db.execSQL(expData49);
        // Level 50 is 55800; the step here is about 3100 per level and keeps growing until level
        // 99.
        String expData50 = "INSERT INTO EXP VALUES (50,55800);";
        db.execSQL(expData50);
        String expData51 = "INSERT INTO EXP VALUES (51,58900);";
        db.execSQL(expData51);
        String expData52 = "INSERT INTO EXP VALUES (52,62200);";
        db.execSQL(expData52);
        String expData53 = "INSERT INTO EXP VALUES (53,65600);";
        db.execSQL(expData53);
        String expData54 = "INSERT INTO EXP VALUES (54,69100);";
        db.execSQL(expData54);
        String expData55 = "INSERT INTO EXP VALUES (55,72800);";
        db.execSQL(expData55);
        String expData56 = "INSERT INTO EXP VALUES (56,76500);";
        db.execSQL(expData56);
        String expData57 = "INSERT INTO EXP VALUES (57,80400);";
        db.execSQL(expData57);
        String expData58 = "INSERT INTO EXP VALUES (58,84400);";
        db.execSQL(expData58);
        String expData59 = "INSERT INTO EXP VALUES (59,88500);";
        db.execSQL(expData59);
        String expData60 = "INSERT INTO EXP VALUES (60,92800);";
        db.execSQL(expData60);
        String expData61 = "INSERT INTO EXP VALUES (61,97200);";
        db.execSQL(expData61);
        String expData62 = "INSERT INTO EXP VALUES (62,101700);";
        db.execSQL(expData62);
        String expData63 = "INSERT INTO EXP VALUES (63,106400);";
        db.execSQL(expData63);
        String expData64 = "INSERT INTO EXP VALUES (64,111100);";
        db.execSQL(expData64);
        String expData65 = "INSERT INTO EXP VALUES (65,116000);";
        db.execSQL(expData65);
        String expData66 = "INSERT INTO EXP VALUES (66,121000);";
        db.execSQL(expData66);
        String expData67 = "INSERT INTO EXP VALUES (67,126300);";
        db.execSQL(expData67);
        String expData68 = "INSERT INTO EXP VALUES (68,131600);";
        db.execSQL(expData68);
        String expData69 = "INSERT INTO EXP VALUES (69,137000);";
        db.execSQL(expData69);
        String expData70 = "INSERT INTO EXP VALUES (70,142800);";
        db.execSQL(expData70);
        String expData71 = "INSERT INTO EXP VALUES (71,148500);";
        db.execSQL(expData71);
        String expData72 = "INSERT INTO EXP VALUES (72,154400);";
        db.execSQL(expData72);
        String expData73 = "INSERT INTO EXP VALUES (73,160500);";
        db.execSQL(expData73);
        String expData74 = "INSERT INTO EXP VALUES (74,166700);";
        db.execSQL(expData74);
        String expData75 = "INSERT INTO EXP VALUES (75,173100);";
        db.execSQL(expData75);
        String expData76 = "INSERT INTO EXP VALUES (76,179600);";
        db.execSQL(expData76);
        String expData77 = "INSERT INTO EXP VALUES (77,186300);";
        db.execSQL(expData77);
        String expData78 = "INSERT INTO EXP VALUES (78,193000);";
        db.execSQL(expData78);
        String expData79 = "INSERT INTO EXP VALUES (79,200000);";
        db.execSQL(expData79);
        String expData80 = "INSERT INTO EXP VALUES (80,207300);";
        db.execSQL(expData80);
        String expData81 = "INSERT INTO EXP VALUES (81,214600);";
        db.execSQL(expData81);
        String expData82 = "INSERT INTO EXP VALUES (82,222100);";
        db.execSQL(expData82);
        String expData83 = "INSERT INTO EXP VALUES (83,229700);";
        db.execSQL(expData83);
        String expData84 = "INSERT INTO EXP VALUES (84,237600);";
        db.execSQL(expData84);
        String expData85 = "INSERT INTO EXP VALUES (85,245500);";
        db.execSQL(expData85);
        String expData86 = "INSERT INTO EXP VALUES (86,253700);";
        db.execSQL(expData86);
        String expData87 = "INSERT INTO EXP VALUES (87,262000);";
        db.execSQL(expData87);
        String expData88 = "INSERT INTO EXP VALUES (88,270500);";
        db.execSQL(expData88);
        String expData89 = "INSERT INTO EXP VALUES (89,279200);";
        db.execSQL(expData89);
        String expData90 = "INSERT INTO EXP VALUES (90,288000);";
        db.execSQL(expData90);
        String expData91 = "INSERT INTO EXP VALUES (91,297000);";
        db.execSQL(expData91);
        String expData92 = "INSERT INTO EXP VALUES (92,306300);";
        db.execSQL(expData92);
        String expData93 = "INSERT INTO EXP VALUES (93,315700);";
        db.execSQL(expData93);
        String expData94 = "INSERT INTO EXP VALUES (94,325300);";
        db.execSQL(expData94);
        String expData95 = "INSERT INTO EXP VALUES (95,335000);";
        db.execSQL(expData95);
        String expData96 = "INSERT INTO EXP VALUES (96,345000);";
        db.execSQL(expData96);
        String expData97 = "INSERT INTO EXP VALUES (97,355000);";
        db.execSQL(expData97);
        String expData98 = "INSERT INTO EXP VALUES (98,365400);";
        db.execSQL(expData98);
        // Level 99 is 376000, reached by a step of 10600 from level 98.
        String expData99 = "INSERT INTO EXP VALUES (99,376000);";
        db.execSQL(expData99);
        // From level 100 the curve becomes linear: 380000 plus 10000 per level. For example level
        // 256 is 380000 + 156 × 10000 = 1940000, and level 999 is 9370000.
        String expData100 = "INSERT INTO EXP VALUES (100,380000);";
        db.execSQL(expData100);
        String expData101 = "INSERT INTO EXP VALUES (101,390000);";
        db.execSQL(expData101);
        String expData102 = "INSERT INTO EXP VALUES (102,400000);";
        db.execSQL(expData102);
        String expData103 = "INSERT INTO EXP VALUES (103,410000);";
        db.execSQL(expData103);
        String expData104 = "INSERT INTO EXP VALUES (104,420000);";
        db.execSQL(expData104);
        String expData105 = "INSERT INTO EXP VALUES (105,430000);";
        db.execSQL(expData105);
        String expData106 = "INSERT INTO EXP VALUES (106,440000);";
        db.execSQL(expData106);
        String expData107 = "INSERT INTO EXP VALUES (107,450000);";
        db.execSQL(expData107);
        String expData108 = "INSERT INTO EXP VALUES (108,460000);";
        db.execSQL(expData108);
        String expData109 = "INSERT INTO EXP VALUES (109,470000);";
        db.execSQL(expData109);
        String expData110 = "INSERT INTO EXP VALUES (110,480000);";
        db.execSQL(expData110);
        String expData111 = "INSERT INTO EXP VALUES (111,490000);";
        db.execSQL(expData111);
        String expData112 = "INSERT INTO EXP VALUES (112,500000);";
        db.execSQL(expData112);
        String expData113 = "INSERT INTO EXP VALUES (113,510000);";
        db.execSQL(expData113);
        String expData114 = "INSERT INTO EXP VALUES (114,520000);";
        db.execSQL(expData114);
        String expData115 = "INSERT INTO EXP VALUES (115,530000);";
        db.execSQL(expData115);
        String expData116 = "INSERT INTO EXP VALUES (116,540000);";
        db.execSQL(expData116);
        String expData117 = "INSERT INTO EXP VALUES (117,550000);";
        db.execSQL(expData117);
        String expData118 = "INSERT INTO EXP VALUES (118,560000);";
        db.execSQL(expData118);
        String expData119 = "INSERT INTO EXP VALUES (119,570000);";
        db.execSQL(expData119);
        String expData120 = "INSERT INTO EXP VALUES (120,580000);";
        db.execSQL(expData120);
        String expData121 = "INSERT INTO EXP VALUES (121,590000);";
        db.execSQL(expData121);
        String expData122 = "INSERT INTO EXP VALUES (122,600000);";
        db.execSQL(expData122);
        String expData123 = "INSERT INTO EXP VALUES (123,610000);";
        db.execSQL(expData123);
        String expData124 = "INSERT INTO EXP VALUES (124,620000);";
        db.execSQL(expData124);
        String expData125 = "INSERT INTO EXP VALUES (125,630000);";
        db.execSQL(expData125);
        String expData126 = "INSERT INTO EXP VALUES (126,640000);";
        db.execSQL(expData126);
        String expData127 = "INSERT INTO EXP VALUES (127,650000);";
        db.execSQL(expData127);
        String expData128 = "INSERT INTO EXP VALUES (128,660000);";
        db.execSQL(expData128);
        String expData129 = "INSERT INTO EXP VALUES (129,670000);";
        db.execSQL(expData129);
        String expData130 = "INSERT INTO EXP VALUES (130,680000);";
        db.execSQL(expData130);
        String expData131 = "INSERT INTO EXP VALUES (131,690000);";
        db.execSQL(expData131);
        String expData132 = "INSERT INTO EXP VALUES (132,700000);";
        db.execSQL(expData132);
        String expData133 = "INSERT INTO EXP VALUES (133,710000);";
        db.execSQL(expData133);
        String expData134 = "INSERT INTO EXP VALUES (134,720000);";
        db.execSQL(expData134);
        String expData135 = "INSERT INTO EXP VALUES (135,730000);";
        db.execSQL(expData135);
        String expData136 = "INSERT INTO EXP VALUES (136,740000);";
        db.execSQL(expData136);
        String expData137 = "INSERT INTO EXP VALUES (137,750000);";
        db.execSQL(expData137);
        String expData138 = "INSERT INTO EXP VALUES (138,760000);";
        db.execSQL(expData138);
        String expData139 = "INSERT INTO EXP VALUES (139,770000);";
        db.execSQL(expData139);
        String expData140 = "INSERT INTO EXP VALUES (140,780000);";
        db.execSQL(expData140);
        String expData141 = "INSERT INTO EXP VALUES (141,790000);";
        db.execSQL(expData141);
        String expData142 = "INSERT INTO EXP VALUES (142,800000);";
        db.execSQL(expData142);
        String expData143 = "INSERT INTO EXP VALUES (143,810000);";
        db.execSQL(expData143);
        String expData144 = "INSERT INTO EXP VALUES (144,820000);";
        db.execSQL(expData144);
        String expData145 = "INSERT INTO EXP VALUES (145,830000);";
        db.execSQL(expData145);
        String expData146 = "INSERT INTO EXP VALUES (146,840000);";
        db.execSQL(expData146);
        String expData147 = "INSERT INTO EXP VALUES (147,850000);";
        db.execSQL(expData147);
        String expData148 = "INSERT INTO EXP VALUES (148,860000);";
        db.execSQL(expData148);
        String expData149 = "INSERT INTO EXP VALUES (149,870000);";
        db.execSQL(expData149);
        String expData150 = "INSERT INTO EXP VALUES (150,880000);";
        db.execSQL(expData150);
        String expData151 = "INSERT INTO EXP VALUES (151,890000);";
        db.execSQL(expData151);
        String expData152 = "INSERT INTO EXP VALUES (152,900000);";
        db.execSQL(expData152);
        String expData153 = "INSERT INTO EXP VALUES (153,910000);";
        db.execSQL(expData153);
        String expData154 = "INSERT INTO EXP VALUES (154,920000);";
        db.execSQL(expData154);
        String expData155 = "INSERT INTO EXP VALUES (155,930000);";
        db.execSQL(expData155);
        String expData156 = "INSERT INTO EXP VALUES (156,940000);";
        db.execSQL(expData156);
        String expData157 = "INSERT INTO EXP VALUES (157,950000);";
        db.execSQL(expData157);
        String expData158 = "INSERT INTO EXP VALUES (158,960000);";
        db.execSQL(expData158);
        String expData159 = "INSERT INTO EXP VALUES (159,970000);";
        db.execSQL(expData159);
        String expData160 = "INSERT INTO EXP VALUES (160,980000);";
        db.execSQL(expData160);
        String expData161 = "INSERT INTO EXP VALUES (161,990000);";
        db.execSQL(expData161);
        // Level 162 reaches one million, 380000 + 62 × 10000.
        String expData162 = "INSERT INTO EXP VALUES (162,1000000);";
        db.execSQL(expData162);
        String expData163 = "INSERT INTO EXP VALUES (163,1010000);";
        db.execSQL(expData163);
        String expData164 = "INSERT INTO EXP VALUES (164,1020000);";
        db.execSQL(expData164);
        String expData165 = "INSERT INTO EXP VALUES (165,1030000);";
        db.execSQL(expData165);
        String expData166 = "INSERT INTO EXP VALUES (166,1040000);";
        db.execSQL(expData166);
        String expData167 = "INSERT INTO EXP VALUES (167,1050000);";
        db.execSQL(expData167);
        String expData168 = "INSERT INTO EXP VALUES (168,1060000);";
        db.execSQL(expData168);
        String expData169 = "INSERT INTO EXP VALUES (169,1070000);";
        db.execSQL(expData169);
        String expData170 = "INSERT INTO EXP VALUES (170,1080000);";
        db.execSQL(expData170);
        String expData171 = "INSERT INTO EXP VALUES (171,1090000);";
        db.execSQL(expData171);
        String expData172 = "INSERT INTO EXP VALUES (172,1100000);";
        db.execSQL(expData172);
        String expData173 = "INSERT INTO EXP VALUES (173,1110000);";
        db.execSQL(expData173);
        String expData174 = "INSERT INTO EXP VALUES (174,1120000);";
        db.execSQL(expData174);
        String expData175 = "INSERT INTO EXP VALUES (175,1130000);";
        db.execSQL(expData175);
        String expData176 = "INSERT INTO EXP VALUES (176,1140000);";
        db.execSQL(expData176);
        String expData177 = "INSERT INTO EXP VALUES (177,1150000);";
        db.execSQL(expData177);
        String expData178 = "INSERT INTO EXP VALUES (178,1160000);";
        db.execSQL(expData178);
        String expData179 = "INSERT INTO EXP VALUES (179,1170000);";
        db.execSQL(expData179);
        String expData180 = "INSERT INTO EXP VALUES (180,1180000);";
        db.execSQL(expData180);
        String expData181 = "INSERT INTO EXP VALUES (181,1190000);";
        db.execSQL(expData181);
        String expData182 = "INSERT INTO EXP VALUES (182,1200000);";
        db.execSQL(expData182);
        String expData183 = "INSERT INTO EXP VALUES (183,1210000);";
        db.execSQL(expData183);
        String expData184 = "INSERT INTO EXP VALUES (184,1220000);";
        db.execSQL(expData184);
        String expData185 = "INSERT INTO EXP VALUES (185,1230000);";
        db.execSQL(expData185);
        String expData186 = "INSERT INTO EXP VALUES (186,1240000);";
        db.execSQL(expData186);
        String expData187 = "INSERT INTO EXP VALUES (187,1250000);";
        db.execSQL(expData187);
        String expData188 = "INSERT INTO EXP VALUES (188,1260000);";
        db.execSQL(expData188);
        String expData189 = "INSERT INTO EXP VALUES (189,1270000);";
        db.execSQL(expData189);
        String expData190 = "INSERT INTO EXP VALUES (190,1280000);";
        db.execSQL(expData190);
        String expData191 = "INSERT INTO EXP VALUES (191,1290000);";
        db.execSQL(expData191);
        String expData192 = "INSERT INTO EXP VALUES (192,1300000);";
        db.execSQL(expData192);
        String expData193 = "INSERT INTO EXP VALUES (193,1310000);";
        db.execSQL(expData193);
        String expData194 = "INSERT INTO EXP VALUES (194,1320000);";
        db.execSQL(expData194);
        String expData195 = "INSERT INTO EXP VALUES (195,1330000);";
        db.execSQL(expData195);
        String expData196 = "INSERT INTO EXP VALUES (196,1340000);";
        db.execSQL(expData196);
        String expData197 = "INSERT INTO EXP VALUES (197,1350000);";
        db.execSQL(expData197);
        String expData198 = "INSERT INTO EXP VALUES (198,1360000);";
        db.execSQL(expData198);
        String expData199 = "INSERT INTO EXP VALUES (199,1370000);";
        db.execSQL(expData199);
        String expData200 = "INSERT INTO EXP VALUES (200,1380000);";
        db.execSQL(expData200);
        String expData201 = "INSERT INTO EXP VALUES (201,1390000);";
        db.execSQL(expData201);
        String expData202 = "INSERT INTO EXP VALUES (202,1400000);";
        db.execSQL(expData202);
        String expData203 = "INSERT INTO EXP VALUES (203,1410000);";
        db.execSQL(expData203);
        String expData204 = "INSERT INTO EXP VALUES (204,1420000);";
        db.execSQL(expData204);
        String expData205 = "INSERT INTO EXP VALUES (205,1430000);";
        db.execSQL(expData205);
        String expData206 = "INSERT INTO EXP VALUES (206,1440000);";
        db.execSQL(expData206);
        String expData207 = "INSERT INTO EXP VALUES (207,1450000);";
        db.execSQL(expData207);
        String expData208 = "INSERT INTO EXP VALUES (208,1460000);";
        db.execSQL(expData208);
        String expData209 = "INSERT INTO EXP VALUES (209,1470000);";
        db.execSQL(expData209);
        String expData210 = "INSERT INTO EXP VALUES (210,1480000);";
        db.execSQL(expData210);
        String expData211 = "INSERT INTO EXP VALUES (211,1490000);";
        db.execSQL(expData211);
        String expData212 = "INSERT INTO EXP VALUES (212,1500000);";
        db.execSQL(expData212);
        String expData213 = "INSERT INTO EXP VALUES (213,1510000);";
        db.execSQL(expData213);
        String expData214 = "INSERT INTO EXP VALUES (214,1520000);";
        db.execSQL(expData214);
        String expData215 = "INSERT INTO EXP VALUES (215,1530000);";
        db.execSQL(expData215);
        String expData216 = "INSERT INTO EXP VALUES (216,1540000);";
        db.execSQL(expData216);
        String expData217 = "INSERT INTO EXP VALUES (217,1550000);";
        db.execSQL(expData217);
        String expData218 = "INSERT INTO EXP VALUES (218,1560000);";
        db.execSQL(expData218);
        String expData219 = "INSERT INTO EXP VALUES (219,1570000);";
        db.execSQL(expData219);
        String expData220 = "INSERT INTO EXP VALUES (220,1580000);";
        db.execSQL(expData220);
        String expData221 = "INSERT INTO EXP VALUES (221,1590000);";
        db.execSQL(expData221);
        String expData222 = "INSERT INTO EXP VALUES (222,1600000);";
        db.execSQL(expData222);
        String expData223 = "INSERT INTO EXP VALUES (223,1610000);";
        db.execSQL(expData223);
        String expData224 = "INSERT INTO EXP VALUES (224,1620000);";
        db.execSQL(expData224);
        String expData225 = "INSERT INTO EXP VALUES (225,1630000);";
        db.execSQL(expData225);
        String expData226 = "INSERT INTO EXP VALUES (226,1640000);";
        db.execSQL(expData226);
        String expData227 = "INSERT INTO EXP VALUES (227,1650000);";
        db.execSQL(expData227);
        String expData228 = "INSERT INTO EXP VALUES (228,1660000);";
        db.execSQL(expData228);
        String expData229 = "INSERT INTO EXP VALUES (229,1670000);";
        db.execSQL(expData229);
        String expData230 = "INSERT INTO EXP VALUES (230,1680000);";
        db.execSQL(expData230);
        String expData231 = "INSERT INTO EXP VALUES (231,1690000);";
        db.execSQL(expData231);
        String expData232 = "INSERT INTO EXP VALUES (232,1700000);";
        db.execSQL(expData232);
        String expData233 = "INSERT INTO EXP VALUES (233,1710000);";
        db.execSQL(expData233);
        String expData234 = "INSERT INTO EXP VALUES (234,1720000);";
        db.execSQL(expData234);
        String expData235 = "INSERT INTO EXP VALUES (235,1730000);";
        db.execSQL(expData235);
        String expData236 = "INSERT INTO EXP VALUES (236,1740000);";
        db.execSQL(expData236);
        String expData237 = "INSERT INTO EXP VALUES (237,1750000);";
        db.execSQL(expData237);
        String expData238 = "INSERT INTO EXP VALUES (238,1760000);";
        db.execSQL(expData238);
        String expData239 = "INSERT INTO EXP VALUES (239,1770000);";
        db.execSQL(expData239);
        String expData240 = "INSERT INTO EXP VALUES (240,1780000);";
        db.execSQL(expData240);
        String expData241 = "INSERT INTO EXP VALUES (241,1790000);";
        db.execSQL(expData241);
        String expData242 = "INSERT INTO EXP VALUES (242,1800000);";
        db.execSQL(expData242);
        String expData243 = "INSERT INTO EXP VALUES (243,1810000);";
        db.execSQL(expData243);
        String expData244 = "INSERT INTO EXP VALUES (244,1820000);";
        db.execSQL(expData244);
        String expData245 = "INSERT INTO EXP VALUES (245,1830000);";
        db.execSQL(expData245);
        String expData246 = "INSERT INTO EXP VALUES (246,1840000);";
        db.execSQL(expData246);
        String expData247 = "INSERT INTO EXP VALUES (247,1850000);";
        db.execSQL(expData247);
        String expData248 = "INSERT INTO EXP VALUES (248,1860000);";
        db.execSQL(expData248);
        String expData249 = "INSERT INTO EXP VALUES (249,1870000);";
        db.execSQL(expData249);
        String expData250 = "INSERT INTO EXP VALUES (250,1880000);";
        db.execSQL(expData250);
        String expData251 = "INSERT INTO EXP VALUES (251,1890000);";
        db.execSQL(expData251);
        String expData252 = "INSERT INTO EXP VALUES (252,1900000);";
        db.execSQL(expData252);
        String expData253 = "INSERT INTO EXP VALUES (253,1910000);";
        db.execSQL(expData253);
        String expData254 = "INSERT INTO EXP VALUES (254,1920000);";
        db.execSQL(expData254);
        String expData255 = "INSERT INTO EXP VALUES (255,1930000);";
        db.execSQL(expData255);
        // Level 256 is 1940000. The upgrade blocks set this level to the same figure before adding
        // levels 257 and up.
        String expData256 = "INSERT INTO EXP VALUES (256,1940000);";
        db.execSQL(expData256);
        // Level 257 is the first level that the upgrade blocks insert rather than update, so these
        // rows are seeded both here and in onUpgrade.
        String expData257 = "INSERT INTO EXP VALUES (257,1950000);";
        db.execSQL(expData257);
        String expData258 = "INSERT INTO EXP VALUES (258,1960000);";
        db.execSQL(expData258);
        String expData259 = "INSERT INTO EXP VALUES (259,1970000);";
        db.execSQL(expData259);
        String expData260 = "INSERT INTO EXP VALUES (260,1980000);";
        db.execSQL(expData260);
        String expData261 = "INSERT INTO EXP VALUES (261,1990000);";
        db.execSQL(expData261);
        String expData262 = "INSERT INTO EXP VALUES (262,2000000);";
        db.execSQL(expData262);
        String expData263 = "INSERT INTO EXP VALUES (263,2010000);";
        db.execSQL(expData263);
        String expData264 = "INSERT INTO EXP VALUES (264,2020000);";
        db.execSQL(expData264);
        String expData265 = "INSERT INTO EXP VALUES (265,2030000);";
        db.execSQL(expData265);
        String expData266 = "INSERT INTO EXP VALUES (266,2040000);";
        db.execSQL(expData266);
        String expData267 = "INSERT INTO EXP VALUES (267,2050000);";
        db.execSQL(expData267);
        String expData268 = "INSERT INTO EXP VALUES (268,2060000);";
        db.execSQL(expData268);
        String expData269 = "INSERT INTO EXP VALUES (269,2070000);";
        db.execSQL(expData269);
        String expData270 = "INSERT INTO EXP VALUES (270,2080000);";
        db.execSQL(expData270);
        String expData271 = "INSERT INTO EXP VALUES (271,2090000);";
        db.execSQL(expData271);
        String expData272 = "INSERT INTO EXP VALUES (272,2100000);";
        db.execSQL(expData272);
        String expData273 = "INSERT INTO EXP VALUES (273,2110000);";
        db.execSQL(expData273);
        String expData274 = "INSERT INTO EXP VALUES (274,2120000);";
        db.execSQL(expData274);
        String expData275 = "INSERT INTO EXP VALUES (275,2130000);";
        db.execSQL(expData275);
        String expData276 = "INSERT INTO EXP VALUES (276,2140000);";
        db.execSQL(expData276);
        String expData277 = "INSERT INTO EXP VALUES (277,2150000);";
        db.execSQL(expData277);
        String expData278 = "INSERT INTO EXP VALUES (278,2160000);";
        db.execSQL(expData278);
        String expData279 = "INSERT INTO EXP VALUES (279,2170000);";
        db.execSQL(expData279);
        String expData280 = "INSERT INTO EXP VALUES (280,2180000);";
        db.execSQL(expData280);
        String expData281 = "INSERT INTO EXP VALUES (281,2190000);";
        db.execSQL(expData281);
        String expData282 = "INSERT INTO EXP VALUES (282,2200000);";
        db.execSQL(expData282);
        String expData283 = "INSERT INTO EXP VALUES (283,2210000);";
        db.execSQL(expData283);
        String expData284 = "INSERT INTO EXP VALUES (284,2220000);";
        db.execSQL(expData284);
        String expData285 = "INSERT INTO EXP VALUES (285,2230000);";
        db.execSQL(expData285);
        String expData286 = "INSERT INTO EXP VALUES (286,2240000);";
        db.execSQL(expData286);
        String expData287 = "INSERT INTO EXP VALUES (287,2250000);";
        db.execSQL(expData287);
        String expData288 = "INSERT INTO EXP VALUES (288,2260000);";
        db.execSQL(expData288);
        String expData289 = "INSERT INTO EXP VALUES (289,2270000);";
        db.execSQL(expData289);
        String expData290 = "INSERT INTO EXP VALUES (290,2280000);";
        db.execSQL(expData290);
        String expData291 = "INSERT INTO EXP VALUES (291,2290000);";
        db.execSQL(expData291);
        String expData292 = "INSERT INTO EXP VALUES (292,2300000);";
        db.execSQL(expData292);
        String expData293 = "INSERT INTO EXP VALUES (293,2310000);";
        db.execSQL(expData293);
        String expData294 = "INSERT INTO EXP VALUES (294,2320000);";
        db.execSQL(expData294);
        String expData295 = "INSERT INTO EXP VALUES (295,2330000);";
        db.execSQL(expData295);
        String expData296 = "INSERT INTO EXP VALUES (296,2340000);";
        db.execSQL(expData296);
        String expData297 = "INSERT INTO EXP VALUES (297,2350000);";
        db.execSQL(expData297);
        String expData298 = "INSERT INTO EXP VALUES (298,2360000);";
        db.execSQL(expData298);
        String expData299 = "INSERT INTO EXP VALUES (299,2370000);";
        db.execSQL(expData299);
        String expData300 = "INSERT INTO EXP VALUES (300,2380000);";
        db.execSQL(expData300);
        String expData301 = "INSERT INTO EXP VALUES (301,2390000);";
        db.execSQL(expData301);
        String expData302 = "INSERT INTO EXP VALUES (302,2400000);";
        db.execSQL(expData302);
        String expData303 = "INSERT INTO EXP VALUES (303,2410000);";
        db.execSQL(expData303);
        String expData304 = "INSERT INTO EXP VALUES (304,2420000);";
        db.execSQL(expData304);
        String expData305 = "INSERT INTO EXP VALUES (305,2430000);";
        db.execSQL(expData305);
        String expData306 = "INSERT INTO EXP VALUES (306,2440000);";
        db.execSQL(expData306);
        String expData307 = "INSERT INTO EXP VALUES (307,2450000);";
        db.execSQL(expData307);
        String expData308 = "INSERT INTO EXP VALUES (308,2460000);";
        db.execSQL(expData308);
        String expData309 = "INSERT INTO EXP VALUES (309,2470000);";
        db.execSQL(expData309);
        String expData310 = "INSERT INTO EXP VALUES (310,2480000);";
        db.execSQL(expData310);
        String expData311 = "INSERT INTO EXP VALUES (311,2490000);";
        db.execSQL(expData311);
        String expData312 = "INSERT INTO EXP VALUES (312,2500000);";
        db.execSQL(expData312);
        String expData313 = "INSERT INTO EXP VALUES (313,2510000);";
        db.execSQL(expData313);
        String expData314 = "INSERT INTO EXP VALUES (314,2520000);";
        db.execSQL(expData314);
        String expData315 = "INSERT INTO EXP VALUES (315,2530000);";
        db.execSQL(expData315);
        String expData316 = "INSERT INTO EXP VALUES (316,2540000);";
        db.execSQL(expData316);
        String expData317 = "INSERT INTO EXP VALUES (317,2550000);";
        db.execSQL(expData317);
        String expData318 = "INSERT INTO EXP VALUES (318,2560000);";
        db.execSQL(expData318);
        String expData319 = "INSERT INTO EXP VALUES (319,2570000);";
        db.execSQL(expData319);
        String expData320 = "INSERT INTO EXP VALUES (320,2580000);";
        db.execSQL(expData320);
        String expData321 = "INSERT INTO EXP VALUES (321,2590000);";
        db.execSQL(expData321);
        String expData322 = "INSERT INTO EXP VALUES (322,2600000);";
        db.execSQL(expData322);
        String expData323 = "INSERT INTO EXP VALUES (323,2610000);";
        db.execSQL(expData323);
        String expData324 = "INSERT INTO EXP VALUES (324,2620000);";
        db.execSQL(expData324);
        String expData325 = "INSERT INTO EXP VALUES (325,2630000);";
        db.execSQL(expData325);
        String expData326 = "INSERT INTO EXP VALUES (326,2640000);";
        db.execSQL(expData326);
        String expData327 = "INSERT INTO EXP VALUES (327,2650000);";
        db.execSQL(expData327);
        String expData328 = "INSERT INTO EXP VALUES (328,2660000);";
        db.execSQL(expData328);
        String expData329 = "INSERT INTO EXP VALUES (329,2670000);";
        db.execSQL(expData329);
        String expData330 = "INSERT INTO EXP VALUES (330,2680000);";
        db.execSQL(expData330);
        String expData331 = "INSERT INTO EXP VALUES (331,2690000);";
        db.execSQL(expData331);
        String expData332 = "INSERT INTO EXP VALUES (332,2700000);";
        db.execSQL(expData332);
        String expData333 = "INSERT INTO EXP VALUES (333,2710000);";
        db.execSQL(expData333);
        String expData334 = "INSERT INTO EXP VALUES (334,2720000);";
        db.execSQL(expData334);
        String expData335 = "INSERT INTO EXP VALUES (335,2730000);";
        db.execSQL(expData335);
        String expData336 = "INSERT INTO EXP VALUES (336,2740000);";
        db.execSQL(expData336);
        String expData337 = "INSERT INTO EXP VALUES (337,2750000);";
        db.execSQL(expData337);
        String expData338 = "INSERT INTO EXP VALUES (338,2760000);";
        db.execSQL(expData338);
        String expData339 = "INSERT INTO EXP VALUES (339,2770000);";
        db.execSQL(expData339);
        String expData340 = "INSERT INTO EXP VALUES (340,2780000);";
        db.execSQL(expData340);
        String expData341 = "INSERT INTO EXP VALUES (341,2790000);";
        db.execSQL(expData341);
        String expData342 = "INSERT INTO EXP VALUES (342,2800000);";
        db.execSQL(expData342);
        String expData343 = "INSERT INTO EXP VALUES (343,2810000);";
        db.execSQL(expData343);
        String expData344 = "INSERT INTO EXP VALUES (344,2820000);";
        db.execSQL(expData344);
        String expData345 = "INSERT INTO EXP VALUES (345,2830000);";
        db.execSQL(expData345);
        String expData346 = "INSERT INTO EXP VALUES (346,2840000);";
        db.execSQL(expData346);
        String expData347 = "INSERT INTO EXP VALUES (347,2850000);";
        db.execSQL(expData347);
        String expData348 = "INSERT INTO EXP VALUES (348,2860000);";
        db.execSQL(expData348);
        String expData349 = "INSERT INTO EXP VALUES (349,2870000);";
        db.execSQL(expData349);
        String expData350 = "INSERT INTO EXP VALUES (350,2880000);";
        db.execSQL(expData350);
        String expData351 = "INSERT INTO EXP VALUES (351,2890000);";
        db.execSQL(expData351);
        String expData352 = "INSERT INTO EXP VALUES (352,2900000);";
        db.execSQL(expData352);
        String expData353 = "INSERT INTO EXP VALUES (353,2910000);";
        db.execSQL(expData353);
        String expData354 = "INSERT INTO EXP VALUES (354,2920000);";
        db.execSQL(expData354);
        String expData355 = "INSERT INTO EXP VALUES (355,2930000);";
        db.execSQL(expData355);
        String expData356 = "INSERT INTO EXP VALUES (356,2940000);";
        db.execSQL(expData356);
        String expData357 = "INSERT INTO EXP VALUES (357,2950000);";
        db.execSQL(expData357);
        String expData358 = "INSERT INTO EXP VALUES (358,2960000);";
        db.execSQL(expData358);
        String expData359 = "INSERT INTO EXP VALUES (359,2970000);";
        db.execSQL(expData359);
        String expData360 = "INSERT INTO EXP VALUES (360,2980000);";
        db.execSQL(expData360);
        String expData361 = "INSERT INTO EXP VALUES (361,2990000);";
        db.execSQL(expData361);
        String expData362 = "INSERT INTO EXP VALUES (362,3000000);";
        db.execSQL(expData362);
        String expData363 = "INSERT INTO EXP VALUES (363,3010000);";
        db.execSQL(expData363);
        String expData364 = "INSERT INTO EXP VALUES (364,3020000);";
        db.execSQL(expData364);
        String expData365 = "INSERT INTO EXP VALUES (365,3030000);";
        db.execSQL(expData365);
        String expData366 = "INSERT INTO EXP VALUES (366,3040000);";
        db.execSQL(expData366);
        String expData367 = "INSERT INTO EXP VALUES (367,3050000);";
        db.execSQL(expData367);
        String expData368 = "INSERT INTO EXP VALUES (368,3060000);";
        db.execSQL(expData368);
        String expData369 = "INSERT INTO EXP VALUES (369,3070000);";
        db.execSQL(expData369);
        String expData370 = "INSERT INTO EXP VALUES (370,3080000);";
        db.execSQL(expData370);
        String expData371 = "INSERT INTO EXP VALUES (371,3090000);";
        db.execSQL(expData371);
        String expData372 = "INSERT INTO EXP VALUES (372,3100000);";
        db.execSQL(expData372);
        String expData373 = "INSERT INTO EXP VALUES (373,3110000);";
        db.execSQL(expData373);
        String expData374 = "INSERT INTO EXP VALUES (374,3120000);";
        db.execSQL(expData374);
        String expData375 = "INSERT INTO EXP VALUES (375,3130000);";
        db.execSQL(expData375);
        String expData376 = "INSERT INTO EXP VALUES (376,3140000);";
        db.execSQL(expData376);
        String expData377 = "INSERT INTO EXP VALUES (377,3150000);";
        db.execSQL(expData377);
        String expData378 = "INSERT INTO EXP VALUES (378,3160000);";
        db.execSQL(expData378);
        String expData379 = "INSERT INTO EXP VALUES (379,3170000);";
        db.execSQL(expData379);
        String expData380 = "INSERT INTO EXP VALUES (380,3180000);";
        db.execSQL(expData380);
        String expData381 = "INSERT INTO EXP VALUES (381,3190000);";
        db.execSQL(expData381);
        String expData382 = "INSERT INTO EXP VALUES (382,3200000);";
        db.execSQL(expData382);
        String expData383 = "INSERT INTO EXP VALUES (383,3210000);";
        db.execSQL(expData383);
        String expData384 = "INSERT INTO EXP VALUES (384,3220000);";
        db.execSQL(expData384);
        String expData385 = "INSERT INTO EXP VALUES (385,3230000);";
        db.execSQL(expData385);
        String expData386 = "INSERT INTO EXP VALUES (386,3240000);";
        db.execSQL(expData386);
        String expData387 = "INSERT INTO EXP VALUES (387,3250000);";
        db.execSQL(expData387);
        String expData388 = "INSERT INTO EXP VALUES (388,3260000);";
        db.execSQL(expData388);
        String expData389 = "INSERT INTO EXP VALUES (389,3270000);";
        db.execSQL(expData389);
        String expData390 = "INSERT INTO EXP VALUES (390,3280000);";
        db.execSQL(expData390);
        String expData391 = "INSERT INTO EXP VALUES (391,3290000);";
        db.execSQL(expData391);
        String expData392 = "INSERT INTO EXP VALUES (392,3300000);";
        db.execSQL(expData392);
        String expData393 = "INSERT INTO EXP VALUES (393,3310000);";
        db.execSQL(expData393);
        String expData394 = "INSERT INTO EXP VALUES (394,3320000);";
        db.execSQL(expData394);
        String expData395 = "INSERT INTO EXP VALUES (395,3330000);";
        db.execSQL(expData395);
        String expData396 = "INSERT INTO EXP VALUES (396,3340000);";
        db.execSQL(expData396);
        String expData397 = "INSERT INTO EXP VALUES (397,3350000);";
        db.execSQL(expData397);
        String expData398 = "INSERT INTO EXP VALUES (398,3360000);";
        db.execSQL(expData398);
        String expData399 = "INSERT INTO EXP VALUES (399,3370000);";
        db.execSQL(expData399);
        String expData400 = "INSERT INTO EXP VALUES (400,3380000);";
        db.execSQL(expData400);
        String expData401 = "INSERT INTO EXP VALUES (401,3390000);";
        db.execSQL(expData401);
        String expData402 = "INSERT INTO EXP VALUES (402,3400000);";
        db.execSQL(expData402);
        String expData403 = "INSERT INTO EXP VALUES (403,3410000);";
        db.execSQL(expData403);
        String expData404 = "INSERT INTO EXP VALUES (404,3420000);";
        db.execSQL(expData404);
        String expData405 = "INSERT INTO EXP VALUES (405,3430000);";
        db.execSQL(expData405);
        String expData406 = "INSERT INTO EXP VALUES (406,3440000);";
        db.execSQL(expData406);
        String expData407 = "INSERT INTO EXP VALUES (407,3450000);";
        db.execSQL(expData407);
        String expData408 = "INSERT INTO EXP VALUES (408,3460000);";
        db.execSQL(expData408);
        String expData409 = "INSERT INTO EXP VALUES (409,3470000);";
        db.execSQL(expData409);
        String expData410 = "INSERT INTO EXP VALUES (410,3480000);";
        db.execSQL(expData410);
        String expData411 = "INSERT INTO EXP VALUES (411,3490000);";
        db.execSQL(expData411);
        String expData412 = "INSERT INTO EXP VALUES (412,3500000);";
        db.execSQL(expData412);
        String expData413 = "INSERT INTO EXP VALUES (413,3510000);";
        db.execSQL(expData413);
        String expData414 = "INSERT INTO EXP VALUES (414,3520000);";
        db.execSQL(expData414);
        String expData415 = "INSERT INTO EXP VALUES (415,3530000);";
        db.execSQL(expData415);
        String expData416 = "INSERT INTO EXP VALUES (416,3540000);";
        db.execSQL(expData416);
        String expData417 = "INSERT INTO EXP VALUES (417,3550000);";
        db.execSQL(expData417);
        String expData418 = "INSERT INTO EXP VALUES (418,3560000);";
        db.execSQL(expData418);
        String expData419 = "INSERT INTO EXP VALUES (419,3570000);";
        db.execSQL(expData419);
        String expData420 = "INSERT INTO EXP VALUES (420,3580000);";
        db.execSQL(expData420);
        String expData421 = "INSERT INTO EXP VALUES (421,3590000);";
        db.execSQL(expData421);
        String expData422 = "INSERT INTO EXP VALUES (422,3600000);";
        db.execSQL(expData422);
        String expData423 = "INSERT INTO EXP VALUES (423,3610000);";
        db.execSQL(expData423);
        String expData424 = "INSERT INTO EXP VALUES (424,3620000);";
        db.execSQL(expData424);
        String expData425 = "INSERT INTO EXP VALUES (425,3630000);";
        db.execSQL(expData425);
        String expData426 = "INSERT INTO EXP VALUES (426,3640000);";
        db.execSQL(expData426);
        String expData427 = "INSERT INTO EXP VALUES (427,3650000);";
        db.execSQL(expData427);
        String expData428 = "INSERT INTO EXP VALUES (428,3660000);";
        db.execSQL(expData428);
        String expData429 = "INSERT INTO EXP VALUES (429,3670000);";
        db.execSQL(expData429);
        String expData430 = "INSERT INTO EXP VALUES (430,3680000);";
        db.execSQL(expData430);
        String expData431 = "INSERT INTO EXP VALUES (431,3690000);";
        db.execSQL(expData431);
        String expData432 = "INSERT INTO EXP VALUES (432,3700000);";
        db.execSQL(expData432);
        String expData433 = "INSERT INTO EXP VALUES (433,3710000);";
        db.execSQL(expData433);
        String expData434 = "INSERT INTO EXP VALUES (434,3720000);";
        db.execSQL(expData434);
        String expData435 = "INSERT INTO EXP VALUES (435,3730000);";
        db.execSQL(expData435);
        String expData436 = "INSERT INTO EXP VALUES (436,3740000);";
        db.execSQL(expData436);
        String expData437 = "INSERT INTO EXP VALUES (437,3750000);";
        db.execSQL(expData437);
        String expData438 = "INSERT INTO EXP VALUES (438,3760000);";
        db.execSQL(expData438);
        String expData439 = "INSERT INTO EXP VALUES (439,3770000);";
        db.execSQL(expData439);
        String expData440 = "INSERT INTO EXP VALUES (440,3780000);";
        db.execSQL(expData440);
        String expData441 = "INSERT INTO EXP VALUES (441,3790000);";
        db.execSQL(expData441);
        String expData442 = "INSERT INTO EXP VALUES (442,3800000);";
        db.execSQL(expData442);
        String expData443 = "INSERT INTO EXP VALUES (443,3810000);";
        db.execSQL(expData443);
        String expData444 = "INSERT INTO EXP VALUES (444,3820000);";
        db.execSQL(expData444);
        String expData445 = "INSERT INTO EXP VALUES (445,3830000);";
        db.execSQL(expData445);
        String expData446 = "INSERT INTO EXP VALUES (446,3840000);";
        db.execSQL(expData446);
        String expData447 = "INSERT INTO EXP VALUES (447,3850000);";
        db.execSQL(expData447);
        String expData448 = "INSERT INTO EXP VALUES (448,3860000);";
        db.execSQL(expData448);
        String expData449 = "INSERT INTO EXP VALUES (449,3870000);";
        db.execSQL(expData449);
        String expData450 = "INSERT INTO EXP VALUES (450,3880000);";
        db.execSQL(expData450);
        String expData451 = "INSERT INTO EXP VALUES (451,3890000);";
        db.execSQL(expData451);
        String expData452 = "INSERT INTO EXP VALUES (452,3900000);";
        db.execSQL(expData452);
        String expData453 = "INSERT INTO EXP VALUES (453,3910000);";
        db.execSQL(expData453);
        String expData454 = "INSERT INTO EXP VALUES (454,3920000);";
        db.execSQL(expData454);
        String expData455 = "INSERT INTO EXP VALUES (455,3930000);";
        db.execSQL(expData455);
        String expData456 = "INSERT INTO EXP VALUES (456,3940000);";
        db.execSQL(expData456);
        String expData457 = "INSERT INTO EXP VALUES (457,3950000);";
        db.execSQL(expData457);
        String expData458 = "INSERT INTO EXP VALUES (458,3960000);";
        db.execSQL(expData458);
        String expData459 = "INSERT INTO EXP VALUES (459,3970000);";
        db.execSQL(expData459);
        String expData460 = "INSERT INTO EXP VALUES (460,3980000);";
        db.execSQL(expData460);
        String expData461 = "INSERT INTO EXP VALUES (461,3990000);";
        db.execSQL(expData461);
        String expData462 = "INSERT INTO EXP VALUES (462,4000000);";
        db.execSQL(expData462);
        String expData463 = "INSERT INTO EXP VALUES (463,4010000);";
        db.execSQL(expData463);
        String expData464 = "INSERT INTO EXP VALUES (464,4020000);";
        db.execSQL(expData464);
        String expData465 = "INSERT INTO EXP VALUES (465,4030000);";
        db.execSQL(expData465);
        String expData466 = "INSERT INTO EXP VALUES (466,4040000);";
        db.execSQL(expData466);
        String expData467 = "INSERT INTO EXP VALUES (467,4050000);";
        db.execSQL(expData467);
        String expData468 = "INSERT INTO EXP VALUES (468,4060000);";
        db.execSQL(expData468);
        String expData469 = "INSERT INTO EXP VALUES (469,4070000);";
        db.execSQL(expData469);
        String expData470 = "INSERT INTO EXP VALUES (470,4080000);";
        db.execSQL(expData470);
        String expData471 = "INSERT INTO EXP VALUES (471,4090000);";
        db.execSQL(expData471);
        String expData472 = "INSERT INTO EXP VALUES (472,4100000);";
        db.execSQL(expData472);
        String expData473 = "INSERT INTO EXP VALUES (473,4110000);";
        db.execSQL(expData473);
        String expData474 = "INSERT INTO EXP VALUES (474,4120000);";
        db.execSQL(expData474);
        String expData475 = "INSERT INTO EXP VALUES (475,4130000);";
        db.execSQL(expData475);
        String expData476 = "INSERT INTO EXP VALUES (476,4140000);";
        db.execSQL(expData476);
        String expData477 = "INSERT INTO EXP VALUES (477,4150000);";
        db.execSQL(expData477);
        String expData478 = "INSERT INTO EXP VALUES (478,4160000);";
        db.execSQL(expData478);
        String expData479 = "INSERT INTO EXP VALUES (479,4170000);";
        db.execSQL(expData479);
        String expData480 = "INSERT INTO EXP VALUES (480,4180000);";
        db.execSQL(expData480);
        String expData481 = "INSERT INTO EXP VALUES (481,4190000);";
        db.execSQL(expData481);
        String expData482 = "INSERT INTO EXP VALUES (482,4200000);";
        db.execSQL(expData482);
        String expData483 = "INSERT INTO EXP VALUES (483,4210000);";
        db.execSQL(expData483);
        String expData484 = "INSERT INTO EXP VALUES (484,4220000);";
        db.execSQL(expData484);
        String expData485 = "INSERT INTO EXP VALUES (485,4230000);";
        db.execSQL(expData485);
        String expData486 = "INSERT INTO EXP VALUES (486,4240000);";
        db.execSQL(expData486);
        String expData487 = "INSERT INTO EXP VALUES (487,4250000);";
        db.execSQL(expData487);
        String expData488 = "INSERT INTO EXP VALUES (488,4260000);";
        db.execSQL(expData488);
        String expData489 = "INSERT INTO EXP VALUES (489,4270000);";
        db.execSQL(expData489);
        String expData490 = "INSERT INTO EXP VALUES (490,4280000);";
        db.execSQL(expData490);
        String expData491 = "INSERT INTO EXP VALUES (491,4290000);";
        db.execSQL(expData491);
        String expData492 = "INSERT INTO EXP VALUES (492,4300000);";
        db.execSQL(expData492);
        String expData493 = "INSERT INTO EXP VALUES (493,4310000);";
        db.execSQL(expData493);
        String expData494 = "INSERT INTO EXP VALUES (494,4320000);";
        db.execSQL(expData494);
        String expData495 = "INSERT INTO EXP VALUES (495,4330000);";
        db.execSQL(expData495);
        String expData496 = "INSERT INTO EXP VALUES (496,4340000);";
        db.execSQL(expData496);
        String expData497 = "INSERT INTO EXP VALUES (497,4350000);";
        db.execSQL(expData497);
        String expData498 = "INSERT INTO EXP VALUES (498,4360000);";
        db.execSQL(expData498);
        String expData499 = "INSERT INTO EXP VALUES (499,4370000);";
        db.execSQL(expData499);
        // Level 500 is 380000 + 400 × 10000 = 4380000.
        String expData500 = "INSERT INTO EXP VALUES (500,4380000);";
        db.execSQL(expData500);
        String expData501 = "INSERT INTO EXP VALUES (501,4390000);";
        db.execSQL(expData501);
        String expData502 = "INSERT INTO EXP VALUES (502,4400000);";
        db.execSQL(expData502);
        String expData503 = "INSERT INTO EXP VALUES (503,4410000);";
        db.execSQL(expData503);
        String expData504 = "INSERT INTO EXP VALUES (504,4420000);";
        db.execSQL(expData504);
        String expData505 = "INSERT INTO EXP VALUES (505,4430000);";
        db.execSQL(expData505);
        String expData506 = "INSERT INTO EXP VALUES (506,4440000);";
        db.execSQL(expData506);
        String expData507 = "INSERT INTO EXP VALUES (507,4450000);";
        db.execSQL(expData507);
        String expData508 = "INSERT INTO EXP VALUES (508,4460000);";
        db.execSQL(expData508);
        String expData509 = "INSERT INTO EXP VALUES (509,4470000);";
        db.execSQL(expData509);
        String expData510 = "INSERT INTO EXP VALUES (510,4480000);";
        db.execSQL(expData510);
        String expData511 = "INSERT INTO EXP VALUES (511,4490000);";
        db.execSQL(expData511);
        String expData512 = "INSERT INTO EXP VALUES (512,4500000);";
        db.execSQL(expData512);
        String expData513 = "INSERT INTO EXP VALUES (513,4510000);";
        db.execSQL(expData513);
        String expData514 = "INSERT INTO EXP VALUES (514,4520000);";
        db.execSQL(expData514);
        String expData515 = "INSERT INTO EXP VALUES (515,4530000);";
        db.execSQL(expData515);
        String expData516 = "INSERT INTO EXP VALUES (516,4540000);";
        db.execSQL(expData516);
        String expData517 = "INSERT INTO EXP VALUES (517,4550000);";
        db.execSQL(expData517);
        String expData518 = "INSERT INTO EXP VALUES (518,4560000);";
        db.execSQL(expData518);
        String expData519 = "INSERT INTO EXP VALUES (519,4570000);";
        db.execSQL(expData519);
        String expData520 = "INSERT INTO EXP VALUES (520,4580000);";
        db.execSQL(expData520);
        String expData521 = "INSERT INTO EXP VALUES (521,4590000);";
        db.execSQL(expData521);
        String expData522 = "INSERT INTO EXP VALUES (522,4600000);";
        db.execSQL(expData522);
        String expData523 = "INSERT INTO EXP VALUES (523,4610000);";
        db.execSQL(expData523);
        String expData524 = "INSERT INTO EXP VALUES (524,4620000);";
        db.execSQL(expData524);
        String expData525 = "INSERT INTO EXP VALUES (525,4630000);";
        db.execSQL(expData525);
        String expData526 = "INSERT INTO EXP VALUES (526,4640000);";
        db.execSQL(expData526);
        String expData527 = "INSERT INTO EXP VALUES (527,4650000);";
        db.execSQL(expData527);
        String expData528 = "INSERT INTO EXP VALUES (528,4660000);";
        db.execSQL(expData528);
        String expData529 = "INSERT INTO EXP VALUES (529,4670000);";
        db.execSQL(expData529);
        String expData530 = "INSERT INTO EXP VALUES (530,4680000);";
        db.execSQL(expData530);
        String expData531 = "INSERT INTO EXP VALUES (531,4690000);";
        db.execSQL(expData531);
        String expData532 = "INSERT INTO EXP VALUES (532,4700000);";
        db.execSQL(expData532);
        String expData533 = "INSERT INTO EXP VALUES (533,4710000);";
        db.execSQL(expData533);
        String expData534 = "INSERT INTO EXP VALUES (534,4720000);";
        db.execSQL(expData534);
        String expData535 = "INSERT INTO EXP VALUES (535,4730000);";
        db.execSQL(expData535);
        String expData536 = "INSERT INTO EXP VALUES (536,4740000);";
        db.execSQL(expData536);
        String expData537 = "INSERT INTO EXP VALUES (537,4750000);";
        db.execSQL(expData537);
        String expData538 = "INSERT INTO EXP VALUES (538,4760000);";
        db.execSQL(expData538);
        String expData539 = "INSERT INTO EXP VALUES (539,4770000);";
        db.execSQL(expData539);
        String expData540 = "INSERT INTO EXP VALUES (540,4780000);";
        db.execSQL(expData540);
        String expData541 = "INSERT INTO EXP VALUES (541,4790000);";
        db.execSQL(expData541);
        String expData542 = "INSERT INTO EXP VALUES (542,4800000);";
        db.execSQL(expData542);
        String expData543 = "INSERT INTO EXP VALUES (543,4810000);";
        db.execSQL(expData543);
        String expData544 = "INSERT INTO EXP VALUES (544,4820000);";
        db.execSQL(expData544);
        String expData545 = "INSERT INTO EXP VALUES (545,4830000);";
        db.execSQL(expData545);
        String expData546 = "INSERT INTO EXP VALUES (546,4840000);";
        db.execSQL(expData546);
        String expData547 = "INSERT INTO EXP VALUES (547,4850000);";
        db.execSQL(expData547);
        String expData548 = "INSERT INTO EXP VALUES (548,4860000);";
        db.execSQL(expData548);
        String expData549 = "INSERT INTO EXP VALUES (549,4870000);";
        db.execSQL(expData549);
        String expData550 = "INSERT INTO EXP VALUES (550,4880000);";
        db.execSQL(expData550);
        String expData551 = "INSERT INTO EXP VALUES (551,4890000);";
        db.execSQL(expData551);
        String expData552 = "INSERT INTO EXP VALUES (552,4900000);";
        db.execSQL(expData552);
        String expData553 = "INSERT INTO EXP VALUES (553,4910000);";
        db.execSQL(expData553);
        String expData554 = "INSERT INTO EXP VALUES (554,4920000);";
        db.execSQL(expData554);
        String expData555 = "INSERT INTO EXP VALUES (555,4930000);";
        db.execSQL(expData555);
        String expData556 = "INSERT INTO EXP VALUES (556,4940000);";
        db.execSQL(expData556);
        String expData557 = "INSERT INTO EXP VALUES (557,4950000);";
        db.execSQL(expData557);
        String expData558 = "INSERT INTO EXP VALUES (558,4960000);";
        db.execSQL(expData558);
        String expData559 = "INSERT INTO EXP VALUES (559,4970000);";
        db.execSQL(expData559);
        String expData560 = "INSERT INTO EXP VALUES (560,4980000);";
        db.execSQL(expData560);
        String expData561 = "INSERT INTO EXP VALUES (561,4990000);";
        db.execSQL(expData561);
        String expData562 = "INSERT INTO EXP VALUES (562,5000000);";
        db.execSQL(expData562);
        String expData563 = "INSERT INTO EXP VALUES (563,5010000);";
        db.execSQL(expData563);
        String expData564 = "INSERT INTO EXP VALUES (564,5020000);";
        db.execSQL(expData564);
        String expData565 = "INSERT INTO EXP VALUES (565,5030000);";
        db.execSQL(expData565);
        String expData566 = "INSERT INTO EXP VALUES (566,5040000);";
        db.execSQL(expData566);
        String expData567 = "INSERT INTO EXP VALUES (567,5050000);";
        db.execSQL(expData567);
        String expData568 = "INSERT INTO EXP VALUES (568,5060000);";
        db.execSQL(expData568);
        String expData569 = "INSERT INTO EXP VALUES (569,5070000);";
        db.execSQL(expData569);
        String expData570 = "INSERT INTO EXP VALUES (570,5080000);";
        db.execSQL(expData570);
        String expData571 = "INSERT INTO EXP VALUES (571,5090000);";
        db.execSQL(expData571);
        String expData572 = "INSERT INTO EXP VALUES (572,5100000);";
        db.execSQL(expData572);
        String expData573 = "INSERT INTO EXP VALUES (573,5110000);";
        db.execSQL(expData573);
        String expData574 = "INSERT INTO EXP VALUES (574,5120000);";
        db.execSQL(expData574);
        String expData575 = "INSERT INTO EXP VALUES (575,5130000);";
        db.execSQL(expData575);
        String expData576 = "INSERT INTO EXP VALUES (576,5140000);";
        db.execSQL(expData576);
        String expData577 = "INSERT INTO EXP VALUES (577,5150000);";
        db.execSQL(expData577);
        String expData578 = "INSERT INTO EXP VALUES (578,5160000);";
        db.execSQL(expData578);
        String expData579 = "INSERT INTO EXP VALUES (579,5170000);";
        db.execSQL(expData579);
        String expData580 = "INSERT INTO EXP VALUES (580,5180000);";
        db.execSQL(expData580);
        String expData581 = "INSERT INTO EXP VALUES (581,5190000);";
        db.execSQL(expData581);
        String expData582 = "INSERT INTO EXP VALUES (582,5200000);";
        db.execSQL(expData582);
        String expData583 = "INSERT INTO EXP VALUES (583,5210000);";
        db.execSQL(expData583);
        String expData584 = "INSERT INTO EXP VALUES (584,5220000);";
        db.execSQL(expData584);
        String expData585 = "INSERT INTO EXP VALUES (585,5230000);";
        db.execSQL(expData585);
        String expData586 = "INSERT INTO EXP VALUES (586,5240000);";
        db.execSQL(expData586);
        String expData587 = "INSERT INTO EXP VALUES (587,5250000);";
        db.execSQL(expData587);
        String expData588 = "INSERT INTO EXP VALUES (588,5260000);";
        db.execSQL(expData588);
        String expData589 = "INSERT INTO EXP VALUES (589,5270000);";
        db.execSQL(expData589);
        String expData590 = "INSERT INTO EXP VALUES (590,5280000);";
        db.execSQL(expData590);
        String expData591 = "INSERT INTO EXP VALUES (591,5290000);";
        db.execSQL(expData591);
        String expData592 = "INSERT INTO EXP VALUES (592,5300000);";
        db.execSQL(expData592);
        String expData593 = "INSERT INTO EXP VALUES (593,5310000);";
        db.execSQL(expData593);
        String expData594 = "INSERT INTO EXP VALUES (594,5320000);";
        db.execSQL(expData594);
        String expData595 = "INSERT INTO EXP VALUES (595,5330000);";
        db.execSQL(expData595);
        String expData596 = "INSERT INTO EXP VALUES (596,5340000);";
        db.execSQL(expData596);
        String expData597 = "INSERT INTO EXP VALUES (597,5350000);";
        db.execSQL(expData597);
        String expData598 = "INSERT INTO EXP VALUES (598,5360000);";
        db.execSQL(expData598);
        String expData599 = "INSERT INTO EXP VALUES (599,5370000);";
        db.execSQL(expData599);
        String expData600 = "INSERT INTO EXP VALUES (600,5380000);";
        db.execSQL(expData600);
        String expData601 = "INSERT INTO EXP VALUES (601,5390000);";
        db.execSQL(expData601);
        String expData602 = "INSERT INTO EXP VALUES (602,5400000);";
        db.execSQL(expData602);
        String expData603 = "INSERT INTO EXP VALUES (603,5410000);";
        db.execSQL(expData603);
        String expData604 = "INSERT INTO EXP VALUES (604,5420000);";
        db.execSQL(expData604);
        String expData605 = "INSERT INTO EXP VALUES (605,5430000);";
        db.execSQL(expData605);
        String expData606 = "INSERT INTO EXP VALUES (606,5440000);";
        db.execSQL(expData606);
        String expData607 = "INSERT INTO EXP VALUES (607,5450000);";
        db.execSQL(expData607);
        String expData608 = "INSERT INTO EXP VALUES (608,5460000);";
        db.execSQL(expData608);
        String expData609 = "INSERT INTO EXP VALUES (609,5470000);";
        db.execSQL(expData609);
        String expData610 = "INSERT INTO EXP VALUES (610,5480000);";
        db.execSQL(expData610);
        String expData611 = "INSERT INTO EXP VALUES (611,5490000);";
        db.execSQL(expData611);
        String expData612 = "INSERT INTO EXP VALUES (612,5500000);";
        db.execSQL(expData612);
        String expData613 = "INSERT INTO EXP VALUES (613,5510000);";
        db.execSQL(expData613);
        String expData614 = "INSERT INTO EXP VALUES (614,5520000);";
        db.execSQL(expData614);
        String expData615 = "INSERT INTO EXP VALUES (615,5530000);";
        db.execSQL(expData615);
        String expData616 = "INSERT INTO EXP VALUES (616,5540000);";
        db.execSQL(expData616);
        String expData617 = "INSERT INTO EXP VALUES (617,5550000);";
        db.execSQL(expData617);
        String expData618 = "INSERT INTO EXP VALUES (618,5560000);";
        db.execSQL(expData618);
        String expData619 = "INSERT INTO EXP VALUES (619,5570000);";
        db.execSQL(expData619);
        String expData620 = "INSERT INTO EXP VALUES (620,5580000);";
        db.execSQL(expData620);
        String expData621 = "INSERT INTO EXP VALUES (621,5590000);";
        db.execSQL(expData621);
        String expData622 = "INSERT INTO EXP VALUES (622,5600000);";
        db.execSQL(expData622);
        String expData623 = "INSERT INTO EXP VALUES (623,5610000);";
        db.execSQL(expData623);
        String expData624 = "INSERT INTO EXP VALUES (624,5620000);";
        db.execSQL(expData624);
        String expData625 = "INSERT INTO EXP VALUES (625,5630000);";
        db.execSQL(expData625);
        String expData626 = "INSERT INTO EXP VALUES (626,5640000);";
        db.execSQL(expData626);
        String expData627 = "INSERT INTO EXP VALUES (627,5650000);";
        db.execSQL(expData627);
        String expData628 = "INSERT INTO EXP VALUES (628,5660000);";
        db.execSQL(expData628);
        String expData629 = "INSERT INTO EXP VALUES (629,5670000);";
        db.execSQL(expData629);
        String expData630 = "INSERT INTO EXP VALUES (630,5680000);";
        db.execSQL(expData630);
        String expData631 = "INSERT INTO EXP VALUES (631,5690000);";
        db.execSQL(expData631);
        String expData632 = "INSERT INTO EXP VALUES (632,5700000);";
        db.execSQL(expData632);
        String expData633 = "INSERT INTO EXP VALUES (633,5710000);";
        db.execSQL(expData633);
        String expData634 = "INSERT INTO EXP VALUES (634,5720000);";
        db.execSQL(expData634);
        String expData635 = "INSERT INTO EXP VALUES (635,5730000);";
        db.execSQL(expData635);
        String expData636 = "INSERT INTO EXP VALUES (636,5740000);";
        db.execSQL(expData636);
        String expData637 = "INSERT INTO EXP VALUES (637,5750000);";
        db.execSQL(expData637);
        String expData638 = "INSERT INTO EXP VALUES (638,5760000);";
        db.execSQL(expData638);
        String expData639 = "INSERT INTO EXP VALUES (639,5770000);";
        db.execSQL(expData639);
        String expData640 = "INSERT INTO EXP VALUES (640,5780000);";
        db.execSQL(expData640);
        String expData641 = "INSERT INTO EXP VALUES (641,5790000);";
        db.execSQL(expData641);
        String expData642 = "INSERT INTO EXP VALUES (642,5800000);";
        db.execSQL(expData642);
        String expData643 = "INSERT INTO EXP VALUES (643,5810000);";
        db.execSQL(expData643);
        String expData644 = "INSERT INTO EXP VALUES (644,5820000);";
        db.execSQL(expData644);
        String expData645 = "INSERT INTO EXP VALUES (645,5830000);";
        db.execSQL(expData645);
        String expData646 = "INSERT INTO EXP VALUES (646,5840000);";
        db.execSQL(expData646);
        String expData647 = "INSERT INTO EXP VALUES (647,5850000);";
        db.execSQL(expData647);
        String expData648 = "INSERT INTO EXP VALUES (648,5860000);";
        db.execSQL(expData648);
        String expData649 = "INSERT INTO EXP VALUES (649,5870000);";
        db.execSQL(expData649);
        String expData650 = "INSERT INTO EXP VALUES (650,5880000);";
        db.execSQL(expData650);
        String expData651 = "INSERT INTO EXP VALUES (651,5890000);";
        db.execSQL(expData651);
        String expData652 = "INSERT INTO EXP VALUES (652,5900000);";
        db.execSQL(expData652);
        String expData653 = "INSERT INTO EXP VALUES (653,5910000);";
        db.execSQL(expData653);
        String expData654 = "INSERT INTO EXP VALUES (654,5920000);";
        db.execSQL(expData654);
        String expData655 = "INSERT INTO EXP VALUES (655,5930000);";
        db.execSQL(expData655);
        String expData656 = "INSERT INTO EXP VALUES (656,5940000);";
        db.execSQL(expData656);
        String expData657 = "INSERT INTO EXP VALUES (657,5950000);";
        db.execSQL(expData657);
        String expData658 = "INSERT INTO EXP VALUES (658,5960000);";
        db.execSQL(expData658);
        String expData659 = "INSERT INTO EXP VALUES (659,5970000);";
        db.execSQL(expData659);
        String expData660 = "INSERT INTO EXP VALUES (660,5980000);";
        db.execSQL(expData660);
        String expData661 = "INSERT INTO EXP VALUES (661,5990000);";
        db.execSQL(expData661);
        String expData662 = "INSERT INTO EXP VALUES (662,6000000);";
        db.execSQL(expData662);
        String expData663 = "INSERT INTO EXP VALUES (663,6010000);";
        db.execSQL(expData663);
        String expData664 = "INSERT INTO EXP VALUES (664,6020000);";
        db.execSQL(expData664);
        String expData665 = "INSERT INTO EXP VALUES (665,6030000);";
        db.execSQL(expData665);
        String expData666 = "INSERT INTO EXP VALUES (666,6040000);";
        db.execSQL(expData666);
        String expData667 = "INSERT INTO EXP VALUES (667,6050000);";
        db.execSQL(expData667);
        String expData668 = "INSERT INTO EXP VALUES (668,6060000);";
        db.execSQL(expData668);
        String expData669 = "INSERT INTO EXP VALUES (669,6070000);";
        db.execSQL(expData669);
        String expData670 = "INSERT INTO EXP VALUES (670,6080000);";
        db.execSQL(expData670);
        String expData671 = "INSERT INTO EXP VALUES (671,6090000);";
        db.execSQL(expData671);
        String expData672 = "INSERT INTO EXP VALUES (672,6100000);";
        db.execSQL(expData672);
        String expData673 = "INSERT INTO EXP VALUES (673,6110000);";
        db.execSQL(expData673);
        String expData674 = "INSERT INTO EXP VALUES (674,6120000);";
        db.execSQL(expData674);
        String expData675 = "INSERT INTO EXP VALUES (675,6130000);";
        db.execSQL(expData675);
        String expData676 = "INSERT INTO EXP VALUES (676,6140000);";
        db.execSQL(expData676);
        String expData677 = "INSERT INTO EXP VALUES (677,6150000);";
        db.execSQL(expData677);
        String expData678 = "INSERT INTO EXP VALUES (678,6160000);";
        db.execSQL(expData678);
        String expData679 = "INSERT INTO EXP VALUES (679,6170000);";
        db.execSQL(expData679);
        String expData680 = "INSERT INTO EXP VALUES (680,6180000);";
        db.execSQL(expData680);
        String expData681 = "INSERT INTO EXP VALUES (681,6190000);";
        db.execSQL(expData681);
        String expData682 = "INSERT INTO EXP VALUES (682,6200000);";
        db.execSQL(expData682);
        String expData683 = "INSERT INTO EXP VALUES (683,6210000);";
        db.execSQL(expData683);
        String expData684 = "INSERT INTO EXP VALUES (684,6220000);";
        db.execSQL(expData684);
        String expData685 = "INSERT INTO EXP VALUES (685,6230000);";
        db.execSQL(expData685);
        String expData686 = "INSERT INTO EXP VALUES (686,6240000);";
        db.execSQL(expData686);
        String expData687 = "INSERT INTO EXP VALUES (687,6250000);";
        db.execSQL(expData687);
        String expData688 = "INSERT INTO EXP VALUES (688,6260000);";
        db.execSQL(expData688);
        String expData689 = "INSERT INTO EXP VALUES (689,6270000);";
        db.execSQL(expData689);
        String expData690 = "INSERT INTO EXP VALUES (690,6280000);";
        db.execSQL(expData690);
        String expData691 = "INSERT INTO EXP VALUES (691,6290000);";
        db.execSQL(expData691);
        String expData692 = "INSERT INTO EXP VALUES (692,6300000);";
        db.execSQL(expData692);
        String expData693 = "INSERT INTO EXP VALUES (693,6310000);";
        db.execSQL(expData693);
        String expData694 = "INSERT INTO EXP VALUES (694,6320000);";
        db.execSQL(expData694);
        String expData695 = "INSERT INTO EXP VALUES (695,6330000);";
        db.execSQL(expData695);
        String expData696 = "INSERT INTO EXP VALUES (696,6340000);";
        db.execSQL(expData696);
        String expData697 = "INSERT INTO EXP VALUES (697,6350000);";
        db.execSQL(expData697);
        String expData698 = "INSERT INTO EXP VALUES (698,6360000);";
        db.execSQL(expData698);
        String expData699 = "INSERT INTO EXP VALUES (699,6370000);";
        db.execSQL(expData699);
        String expData700 = "INSERT INTO EXP VALUES (700,6380000);";
        db.execSQL(expData700);
        String expData701 = "INSERT INTO EXP VALUES (701,6390000);";
        db.execSQL(expData701);
        String expData702 = "INSERT INTO EXP VALUES (702,6400000);";
        db.execSQL(expData702);
        String expData703 = "INSERT INTO EXP VALUES (703,6410000);";
        db.execSQL(expData703);
        String expData704 = "INSERT INTO EXP VALUES (704,6420000);";
        db.execSQL(expData704);
        String expData705 = "INSERT INTO EXP VALUES (705,6430000);";
        db.execSQL(expData705);
        String expData706 = "INSERT INTO EXP VALUES (706,6440000);";
        db.execSQL(expData706);
        String expData707 = "INSERT INTO EXP VALUES (707,6450000);";
        db.execSQL(expData707);
        String expData708 = "INSERT INTO EXP VALUES (708,6460000);";
        db.execSQL(expData708);
        String expData709 = "INSERT INTO EXP VALUES (709,6470000);";
        db.execSQL(expData709);
        String expData710 = "INSERT INTO EXP VALUES (710,6480000);";
        db.execSQL(expData710);
        String expData711 = "INSERT INTO EXP VALUES (711,6490000);";
        db.execSQL(expData711);
        String expData712 = "INSERT INTO EXP VALUES (712,6500000);";
        db.execSQL(expData712);
        String expData713 = "INSERT INTO EXP VALUES (713,6510000);";
        db.execSQL(expData713);
        String expData714 = "INSERT INTO EXP VALUES (714,6520000);";
        db.execSQL(expData714);
        String expData715 = "INSERT INTO EXP VALUES (715,6530000);";
        db.execSQL(expData715);
        String expData716 = "INSERT INTO EXP VALUES (716,6540000);";
        db.execSQL(expData716);
        String expData717 = "INSERT INTO EXP VALUES (717,6550000);";
        db.execSQL(expData717);
        String expData718 = "INSERT INTO EXP VALUES (718,6560000);";
        db.execSQL(expData718);
        String expData719 = "INSERT INTO EXP VALUES (719,6570000);";
        db.execSQL(expData719);
        String expData720 = "INSERT INTO EXP VALUES (720,6580000);";
        db.execSQL(expData720);
        String expData721 = "INSERT INTO EXP VALUES (721,6590000);";
        db.execSQL(expData721);
        String expData722 = "INSERT INTO EXP VALUES (722,6600000);";
        db.execSQL(expData722);
        String expData723 = "INSERT INTO EXP VALUES (723,6610000);";
        db.execSQL(expData723);
        String expData724 = "INSERT INTO EXP VALUES (724,6620000);";
        db.execSQL(expData724);
        String expData725 = "INSERT INTO EXP VALUES (725,6630000);";
        db.execSQL(expData725);
        String expData726 = "INSERT INTO EXP VALUES (726,6640000);";
        db.execSQL(expData726);
        String expData727 = "INSERT INTO EXP VALUES (727,6650000);";
        db.execSQL(expData727);
        String expData728 = "INSERT INTO EXP VALUES (728,6660000);";
        db.execSQL(expData728);
        String expData729 = "INSERT INTO EXP VALUES (729,6670000);";
        db.execSQL(expData729);
        String expData730 = "INSERT INTO EXP VALUES (730,6680000);";
        db.execSQL(expData730);
        String expData731 = "INSERT INTO EXP VALUES (731,6690000);";
        db.execSQL(expData731);
        String expData732 = "INSERT INTO EXP VALUES (732,6700000);";
        db.execSQL(expData732);
        String expData733 = "INSERT INTO EXP VALUES (733,6710000);";
        db.execSQL(expData733);
        String expData734 = "INSERT INTO EXP VALUES (734,6720000);";
        db.execSQL(expData734);
        String expData735 = "INSERT INTO EXP VALUES (735,6730000);";
        db.execSQL(expData735);
        String expData736 = "INSERT INTO EXP VALUES (736,6740000);";
        db.execSQL(expData736);
        String expData737 = "INSERT INTO EXP VALUES (737,6750000);";
        db.execSQL(expData737);
        String expData738 = "INSERT INTO EXP VALUES (738,6760000);";
        db.execSQL(expData738);
        String expData739 = "INSERT INTO EXP VALUES (739,6770000);";
        db.execSQL(expData739);
        String expData740 = "INSERT INTO EXP VALUES (740,6780000);";
        db.execSQL(expData740);
        String expData741 = "INSERT INTO EXP VALUES (741,6790000);";
        db.execSQL(expData741);
        String expData742 = "INSERT INTO EXP VALUES (742,6800000);";
        db.execSQL(expData742);
        String expData743 = "INSERT INTO EXP VALUES (743,6810000);";
        db.execSQL(expData743);
        String expData744 = "INSERT INTO EXP VALUES (744,6820000);";
        db.execSQL(expData744);
        String expData745 = "INSERT INTO EXP VALUES (745,6830000);";
        db.execSQL(expData745);
        String expData746 = "INSERT INTO EXP VALUES (746,6840000);";
        db.execSQL(expData746);
        String expData747 = "INSERT INTO EXP VALUES (747,6850000);";
        db.execSQL(expData747);
        String expData748 = "INSERT INTO EXP VALUES (748,6860000);";
        db.execSQL(expData748);
        String expData749 = "INSERT INTO EXP VALUES (749,6870000);";
        db.execSQL(expData749);
        String expData750 = "INSERT INTO EXP VALUES (750,6880000);";
        db.execSQL(expData750);
        String expData751 = "INSERT INTO EXP VALUES (751,6890000);";
        db.execSQL(expData751);
        String expData752 = "INSERT INTO EXP VALUES (752,6900000);";
        db.execSQL(expData752);
        String expData753 = "INSERT INTO EXP VALUES (753,6910000);";
        db.execSQL(expData753);
        String expData754 = "INSERT INTO EXP VALUES (754,6920000);";
        db.execSQL(expData754);
        String expData755 = "INSERT INTO EXP VALUES (755,6930000);";
        db.execSQL(expData755);
        String expData756 = "INSERT INTO EXP VALUES (756,6940000);";
        db.execSQL(expData756);
        String expData757 = "INSERT INTO EXP VALUES (757,6950000);";
        db.execSQL(expData757);
        String expData758 = "INSERT INTO EXP VALUES (758,6960000);";
        db.execSQL(expData758);
        String expData759 = "INSERT INTO EXP VALUES (759,6970000);";
        db.execSQL(expData759);
        String expData760 = "INSERT INTO EXP VALUES (760,6980000);";
        db.execSQL(expData760);
        String expData761 = "INSERT INTO EXP VALUES (761,6990000);";
        db.execSQL(expData761);
        String expData762 = "INSERT INTO EXP VALUES (762,7000000);";
        db.execSQL(expData762);
        String expData763 = "INSERT INTO EXP VALUES (763,7010000);";
        db.execSQL(expData763);
        String expData764 = "INSERT INTO EXP VALUES (764,7020000);";
        db.execSQL(expData764);
        String expData765 = "INSERT INTO EXP VALUES (765,7030000);";
        db.execSQL(expData765);
        String expData766 = "INSERT INTO EXP VALUES (766,7040000);";
        db.execSQL(expData766);
        String expData767 = "INSERT INTO EXP VALUES (767,7050000);";
        db.execSQL(expData767);
        String expData768 = "INSERT INTO EXP VALUES (768,7060000);";
        db.execSQL(expData768);
        String expData769 = "INSERT INTO EXP VALUES (769,7070000);";
        db.execSQL(expData769);
        String expData770 = "INSERT INTO EXP VALUES (770,7080000);";
        db.execSQL(expData770);
        String expData771 = "INSERT INTO EXP VALUES (771,7090000);";
        db.execSQL(expData771);
        String expData772 = "INSERT INTO EXP VALUES (772,7100000);";
        db.execSQL(expData772);
        String expData773 = "INSERT INTO EXP VALUES (773,7110000);";
        db.execSQL(expData773);
        String expData774 = "INSERT INTO EXP VALUES (774,7120000);";
        db.execSQL(expData774);
        String expData775 = "INSERT INTO EXP VALUES (775,7130000);";
        db.execSQL(expData775);
        String expData776 = "INSERT INTO EXP VALUES (776,7140000);";
        db.execSQL(expData776);
        String expData777 = "INSERT INTO EXP VALUES (777,7150000);";
        db.execSQL(expData777);
        String expData778 = "INSERT INTO EXP VALUES (778,7160000);";
        db.execSQL(expData778);
        String expData779 = "INSERT INTO EXP VALUES (779,7170000);";
        db.execSQL(expData779);
        String expData780 = "INSERT INTO EXP VALUES (780,7180000);";
        db.execSQL(expData780);
        String expData781 = "INSERT INTO EXP VALUES (781,7190000);";
        db.execSQL(expData781);
        String expData782 = "INSERT INTO EXP VALUES (782,7200000);";
        db.execSQL(expData782);
        String expData783 = "INSERT INTO EXP VALUES (783,7210000);";
        db.execSQL(expData783);
        String expData784 = "INSERT INTO EXP VALUES (784,7220000);";
        db.execSQL(expData784);
        String expData785 = "INSERT INTO EXP VALUES (785,7230000);";
        db.execSQL(expData785);
        String expData786 = "INSERT INTO EXP VALUES (786,7240000);";
        db.execSQL(expData786);
        String expData787 = "INSERT INTO EXP VALUES (787,7250000);";
        db.execSQL(expData787);
        String expData788 = "INSERT INTO EXP VALUES (788,7260000);";
        db.execSQL(expData788);
        String expData789 = "INSERT INTO EXP VALUES (789,7270000);";
        db.execSQL(expData789);
        String expData790 = "INSERT INTO EXP VALUES (790,7280000);";
        db.execSQL(expData790);
        String expData791 = "INSERT INTO EXP VALUES (791,7290000);";
        db.execSQL(expData791);
        String expData792 = "INSERT INTO EXP VALUES (792,7300000);";
        db.execSQL(expData792);
        String expData793 = "INSERT INTO EXP VALUES (793,7310000);";
        db.execSQL(expData793);
        String expData794 = "INSERT INTO EXP VALUES (794,7320000);";
        db.execSQL(expData794);
        String expData795 = "INSERT INTO EXP VALUES (795,7330000);";
        db.execSQL(expData795);
        String expData796 = "INSERT INTO EXP VALUES (796,7340000);";
        db.execSQL(expData796);
        String expData797 = "INSERT INTO EXP VALUES (797,7350000);";
        db.execSQL(expData797);
        String expData798 = "INSERT INTO EXP VALUES (798,7360000);";
        db.execSQL(expData798);
        String expData799 = "INSERT INTO EXP VALUES (799,7370000);";
        db.execSQL(expData799);
        String expData800 = "INSERT INTO EXP VALUES (800,7380000);";
        db.execSQL(expData800);
        String expData801 = "INSERT INTO EXP VALUES (801,7390000);";
        db.execSQL(expData801);
        String expData802 = "INSERT INTO EXP VALUES (802,7400000);";
        db.execSQL(expData802);
        String expData803 = "INSERT INTO EXP VALUES (803,7410000);";
        db.execSQL(expData803);
        String expData804 = "INSERT INTO EXP VALUES (804,7420000);";
        db.execSQL(expData804);
        String expData805 = "INSERT INTO EXP VALUES (805,7430000);";
        db.execSQL(expData805);
        String expData806 = "INSERT INTO EXP VALUES (806,7440000);";
        db.execSQL(expData806);
        String expData807 = "INSERT INTO EXP VALUES (807,7450000);";
        db.execSQL(expData807);
        String expData808 = "INSERT INTO EXP VALUES (808,7460000);";
        db.execSQL(expData808);
        String expData809 = "INSERT INTO EXP VALUES (809,7470000);";
        db.execSQL(expData809);
        String expData810 = "INSERT INTO EXP VALUES (810,7480000);";
        db.execSQL(expData810);
        String expData811 = "INSERT INTO EXP VALUES (811,7490000);";
        db.execSQL(expData811);
        String expData812 = "INSERT INTO EXP VALUES (812,7500000);";
        db.execSQL(expData812);
        String expData813 = "INSERT INTO EXP VALUES (813,7510000);";
        db.execSQL(expData813);
        String expData814 = "INSERT INTO EXP VALUES (814,7520000);";
        db.execSQL(expData814);
        String expData815 = "INSERT INTO EXP VALUES (815,7530000);";
        db.execSQL(expData815);
        String expData816 = "INSERT INTO EXP VALUES (816,7540000);";
        db.execSQL(expData816);
        String expData817 = "INSERT INTO EXP VALUES (817,7550000);";
        db.execSQL(expData817);
        String expData818 = "INSERT INTO EXP VALUES (818,7560000);";
        db.execSQL(expData818);
        String expData819 = "INSERT INTO EXP VALUES (819,7570000);";
        db.execSQL(expData819);
        String expData820 = "INSERT INTO EXP VALUES (820,7580000);";
        db.execSQL(expData820);
        String expData821 = "INSERT INTO EXP VALUES (821,7590000);";
        db.execSQL(expData821);
        String expData822 = "INSERT INTO EXP VALUES (822,7600000);";
        db.execSQL(expData822);
        String expData823 = "INSERT INTO EXP VALUES (823,7610000);";
        db.execSQL(expData823);
        String expData824 = "INSERT INTO EXP VALUES (824,7620000);";
        db.execSQL(expData824);
        String expData825 = "INSERT INTO EXP VALUES (825,7630000);";
        db.execSQL(expData825);
        String expData826 = "INSERT INTO EXP VALUES (826,7640000);";
        db.execSQL(expData826);
        String expData827 = "INSERT INTO EXP VALUES (827,7650000);";
        db.execSQL(expData827);
        String expData828 = "INSERT INTO EXP VALUES (828,7660000);";
        db.execSQL(expData828);
        String expData829 = "INSERT INTO EXP VALUES (829,7670000);";
        db.execSQL(expData829);
        String expData830 = "INSERT INTO EXP VALUES (830,7680000);";
        db.execSQL(expData830);
        String expData831 = "INSERT INTO EXP VALUES (831,7690000);";
        db.execSQL(expData831);
        String expData832 = "INSERT INTO EXP VALUES (832,7700000);";
        db.execSQL(expData832);
        String expData833 = "INSERT INTO EXP VALUES (833,7710000);";
        db.execSQL(expData833);
        String expData834 = "INSERT INTO EXP VALUES (834,7720000);";
        db.execSQL(expData834);
        String expData835 = "INSERT INTO EXP VALUES (835,7730000);";
        db.execSQL(expData835);
        String expData836 = "INSERT INTO EXP VALUES (836,7740000);";
        db.execSQL(expData836);
        String expData837 = "INSERT INTO EXP VALUES (837,7750000);";
        db.execSQL(expData837);
        String expData838 = "INSERT INTO EXP VALUES (838,7760000);";
        db.execSQL(expData838);
        String expData839 = "INSERT INTO EXP VALUES (839,7770000);";
        db.execSQL(expData839);
        String expData840 = "INSERT INTO EXP VALUES (840,7780000);";
        db.execSQL(expData840);
        String expData841 = "INSERT INTO EXP VALUES (841,7790000);";
        db.execSQL(expData841);
        String expData842 = "INSERT INTO EXP VALUES (842,7800000);";
        db.execSQL(expData842);
        String expData843 = "INSERT INTO EXP VALUES (843,7810000);";
        db.execSQL(expData843);
        String expData844 = "INSERT INTO EXP VALUES (844,7820000);";
        db.execSQL(expData844);
        String expData845 = "INSERT INTO EXP VALUES (845,7830000);";
        db.execSQL(expData845);
        String expData846 = "INSERT INTO EXP VALUES (846,7840000);";
        db.execSQL(expData846);
        String expData847 = "INSERT INTO EXP VALUES (847,7850000);";
        db.execSQL(expData847);
        String expData848 = "INSERT INTO EXP VALUES (848,7860000);";
        db.execSQL(expData848);
        String expData849 = "INSERT INTO EXP VALUES (849,7870000);";
        db.execSQL(expData849);
        String expData850 = "INSERT INTO EXP VALUES (850,7880000);";
        db.execSQL(expData850);
        String expData851 = "INSERT INTO EXP VALUES (851,7890000);";
        db.execSQL(expData851);
        String expData852 = "INSERT INTO EXP VALUES (852,7900000);";
        db.execSQL(expData852);
        String expData853 = "INSERT INTO EXP VALUES (853,7910000);";
        db.execSQL(expData853);
        String expData854 = "INSERT INTO EXP VALUES (854,7920000);";
        db.execSQL(expData854);
        String expData855 = "INSERT INTO EXP VALUES (855,7930000);";
        db.execSQL(expData855);
        String expData856 = "INSERT INTO EXP VALUES (856,7940000);";
        db.execSQL(expData856);
        String expData857 = "INSERT INTO EXP VALUES (857,7950000);";
        db.execSQL(expData857);
        String expData858 = "INSERT INTO EXP VALUES (858,7960000);";
        db.execSQL(expData858);
        String expData859 = "INSERT INTO EXP VALUES (859,7970000);";
        db.execSQL(expData859);
        String expData860 = "INSERT INTO EXP VALUES (860,7980000);";
        db.execSQL(expData860);
        String expData861 = "INSERT INTO EXP VALUES (861,7990000);";
        db.execSQL(expData861);
        String expData862 = "INSERT INTO EXP VALUES (862,8000000);";
        db.execSQL(expData862);
        String expData863 = "INSERT INTO EXP VALUES (863,8010000);";
        db.execSQL(expData863);
        String expData864 = "INSERT INTO EXP VALUES (864,8020000);";
        db.execSQL(expData864);
        String expData865 = "INSERT INTO EXP VALUES (865,8030000);";
        db.execSQL(expData865);
        String expData866 = "INSERT INTO EXP VALUES (866,8040000);";
        db.execSQL(expData866);
        String expData867 = "INSERT INTO EXP VALUES (867,8050000);";
        db.execSQL(expData867);
        String expData868 = "INSERT INTO EXP VALUES (868,8060000);";
        db.execSQL(expData868);
        String expData869 = "INSERT INTO EXP VALUES (869,8070000);";
        db.execSQL(expData869);
        String expData870 = "INSERT INTO EXP VALUES (870,8080000);";
        db.execSQL(expData870);
        String expData871 = "INSERT INTO EXP VALUES (871,8090000);";
        db.execSQL(expData871);
        String expData872 = "INSERT INTO EXP VALUES (872,8100000);";
        db.execSQL(expData872);
        String expData873 = "INSERT INTO EXP VALUES (873,8110000);";
        db.execSQL(expData873);
        String expData874 = "INSERT INTO EXP VALUES (874,8120000);";
        db.execSQL(expData874);
        String expData875 = "INSERT INTO EXP VALUES (875,8130000);";
        db.execSQL(expData875);
        String expData876 = "INSERT INTO EXP VALUES (876,8140000);";
        db.execSQL(expData876);
        String expData877 = "INSERT INTO EXP VALUES (877,8150000);";
        db.execSQL(expData877);
        String expData878 = "INSERT INTO EXP VALUES (878,8160000);";
        db.execSQL(expData878);
        String expData879 = "INSERT INTO EXP VALUES (879,8170000);";
        db.execSQL(expData879);
        String expData880 = "INSERT INTO EXP VALUES (880,8180000);";
        db.execSQL(expData880);
        String expData881 = "INSERT INTO EXP VALUES (881,8190000);";
        db.execSQL(expData881);
        String expData882 = "INSERT INTO EXP VALUES (882,8200000);";
        db.execSQL(expData882);
        String expData883 = "INSERT INTO EXP VALUES (883,8210000);";
        db.execSQL(expData883);
        String expData884 = "INSERT INTO EXP VALUES (884,8220000);";
        db.execSQL(expData884);
        String expData885 = "INSERT INTO EXP VALUES (885,8230000);";
        db.execSQL(expData885);
        String expData886 = "INSERT INTO EXP VALUES (886,8240000);";
        db.execSQL(expData886);
        String expData887 = "INSERT INTO EXP VALUES (887,8250000);";
        db.execSQL(expData887);
        String expData888 = "INSERT INTO EXP VALUES (888,8260000);";
        db.execSQL(expData888);
        String expData889 = "INSERT INTO EXP VALUES (889,8270000);";
        db.execSQL(expData889);
        String expData890 = "INSERT INTO EXP VALUES (890,8280000);";
        db.execSQL(expData890);
        String expData891 = "INSERT INTO EXP VALUES (891,8290000);";
        db.execSQL(expData891);
        String expData892 = "INSERT INTO EXP VALUES (892,8300000);";
        db.execSQL(expData892);
        String expData893 = "INSERT INTO EXP VALUES (893,8310000);";
        db.execSQL(expData893);
        String expData894 = "INSERT INTO EXP VALUES (894,8320000);";
        db.execSQL(expData894);
        String expData895 = "INSERT INTO EXP VALUES (895,8330000);";
        db.execSQL(expData895);
        String expData896 = "INSERT INTO EXP VALUES (896,8340000);";
        db.execSQL(expData896);
        String expData897 = "INSERT INTO EXP VALUES (897,8350000);";
        db.execSQL(expData897);
        String expData898 = "INSERT INTO EXP VALUES (898,8360000);";
        db.execSQL(expData898);
        String expData899 = "INSERT INTO EXP VALUES (899,8370000);";
        db.execSQL(expData899);
        String expData900 = "INSERT INTO EXP VALUES (900,8380000);";
        db.execSQL(expData900);
        String expData901 = "INSERT INTO EXP VALUES (901,8390000);";
        db.execSQL(expData901);
        String expData902 = "INSERT INTO EXP VALUES (902,8400000);";
        db.execSQL(expData902);
        String expData903 = "INSERT INTO EXP VALUES (903,8410000);";
        db.execSQL(expData903);
        String expData904 = "INSERT INTO EXP VALUES (904,8420000);";
        db.execSQL(expData904);
        String expData905 = "INSERT INTO EXP VALUES (905,8430000);";
        db.execSQL(expData905);
        String expData906 = "INSERT INTO EXP VALUES (906,8440000);";
        db.execSQL(expData906);
        String expData907 = "INSERT INTO EXP VALUES (907,8450000);";
        db.execSQL(expData907);
        String expData908 = "INSERT INTO EXP VALUES (908,8460000);";
        db.execSQL(expData908);
        String expData909 = "INSERT INTO EXP VALUES (909,8470000);";
        db.execSQL(expData909);
        String expData910 = "INSERT INTO EXP VALUES (910,8480000);";
        db.execSQL(expData910);
        String expData911 = "INSERT INTO EXP VALUES (911,8490000);";
        db.execSQL(expData911);
        String expData912 = "INSERT INTO EXP VALUES (912,8500000);";
        db.execSQL(expData912);
        String expData913 = "INSERT INTO EXP VALUES (913,8510000);";
        db.execSQL(expData913);
        String expData914 = "INSERT INTO EXP VALUES (914,8520000);";
        db.execSQL(expData914);
        String expData915 = "INSERT INTO EXP VALUES (915,8530000);";
        db.execSQL(expData915);
        String expData916 = "INSERT INTO EXP VALUES (916,8540000);";
        db.execSQL(expData916);
        String expData917 = "INSERT INTO EXP VALUES (917,8550000);";
        db.execSQL(expData917);
        String expData918 = "INSERT INTO EXP VALUES (918,8560000);";
        db.execSQL(expData918);
        String expData919 = "INSERT INTO EXP VALUES (919,8570000);";
        db.execSQL(expData919);
        String expData920 = "INSERT INTO EXP VALUES (920,8580000);";
        db.execSQL(expData920);
        String expData921 = "INSERT INTO EXP VALUES (921,8590000);";
        db.execSQL(expData921);
        String expData922 = "INSERT INTO EXP VALUES (922,8600000);";
        db.execSQL(expData922);
        String expData923 = "INSERT INTO EXP VALUES (923,8610000);";
        db.execSQL(expData923);
        String expData924 = "INSERT INTO EXP VALUES (924,8620000);";
        db.execSQL(expData924);
        String expData925 = "INSERT INTO EXP VALUES (925,8630000);";
        db.execSQL(expData925);
        String expData926 = "INSERT INTO EXP VALUES (926,8640000);";
        db.execSQL(expData926);
        String expData927 = "INSERT INTO EXP VALUES (927,8650000);";
        db.execSQL(expData927);
        String expData928 = "INSERT INTO EXP VALUES (928,8660000);";
        db.execSQL(expData928);
        String expData929 = "INSERT INTO EXP VALUES (929,8670000);";
        db.execSQL(expData929);
        String expData930 = "INSERT INTO EXP VALUES (930,8680000);";
        db.execSQL(expData930);
        String expData931 = "INSERT INTO EXP VALUES (931,8690000);";
        db.execSQL(expData931);
        String expData932 = "INSERT INTO EXP VALUES (932,8700000);";
        db.execSQL(expData932);
        String expData933 = "INSERT INTO EXP VALUES (933,8710000);";
        db.execSQL(expData933);
        String expData934 = "INSERT INTO EXP VALUES (934,8720000);";
        db.execSQL(expData934);
        String expData935 = "INSERT INTO EXP VALUES (935,8730000);";
        db.execSQL(expData935);
        String expData936 = "INSERT INTO EXP VALUES (936,8740000);";
        db.execSQL(expData936);
        String expData937 = "INSERT INTO EXP VALUES (937,8750000);";
        db.execSQL(expData937);
        String expData938 = "INSERT INTO EXP VALUES (938,8760000);";
        db.execSQL(expData938);
        String expData939 = "INSERT INTO EXP VALUES (939,8770000);";
        db.execSQL(expData939);
        String expData940 = "INSERT INTO EXP VALUES (940,8780000);";
        db.execSQL(expData940);
        String expData941 = "INSERT INTO EXP VALUES (941,8790000);";
        db.execSQL(expData941);
        String expData942 = "INSERT INTO EXP VALUES (942,8800000);";
        db.execSQL(expData942);
        String expData943 = "INSERT INTO EXP VALUES (943,8810000);";
        db.execSQL(expData943);
        String expData944 = "INSERT INTO EXP VALUES (944,8820000);";
        db.execSQL(expData944);
        String expData945 = "INSERT INTO EXP VALUES (945,8830000);";
        db.execSQL(expData945);
        String expData946 = "INSERT INTO EXP VALUES (946,8840000);";
        db.execSQL(expData946);
        String expData947 = "INSERT INTO EXP VALUES (947,8850000);";
        db.execSQL(expData947);
        String expData948 = "INSERT INTO EXP VALUES (948,8860000);";
        db.execSQL(expData948);
        String expData949 = "INSERT INTO EXP VALUES (949,8870000);";
        db.execSQL(expData949);
        String expData950 = "INSERT INTO EXP VALUES (950,8880000);";
        db.execSQL(expData950);
        String expData951 = "INSERT INTO EXP VALUES (951,8890000);";
        db.execSQL(expData951);
        String expData952 = "INSERT INTO EXP VALUES (952,8900000);";
        db.execSQL(expData952);
        String expData953 = "INSERT INTO EXP VALUES (953,8910000);";
        db.execSQL(expData953);
        String expData954 = "INSERT INTO EXP VALUES (954,8920000);";
        db.execSQL(expData954);
        String expData955 = "INSERT INTO EXP VALUES (955,8930000);";
        db.execSQL(expData955);
        String expData956 = "INSERT INTO EXP VALUES (956,8940000);";
        db.execSQL(expData956);
        String expData957 = "INSERT INTO EXP VALUES (957,8950000);";
        db.execSQL(expData957);
        String expData958 = "INSERT INTO EXP VALUES (958,8960000);";
        db.execSQL(expData958);
        String expData959 = "INSERT INTO EXP VALUES (959,8970000);";
        db.execSQL(expData959);
        String expData960 = "INSERT INTO EXP VALUES (960,8980000);";
        db.execSQL(expData960);
        String expData961 = "INSERT INTO EXP VALUES (961,8990000);";
        db.execSQL(expData961);
        String expData962 = "INSERT INTO EXP VALUES (962,9000000);";
        db.execSQL(expData962);
        String expData963 = "INSERT INTO EXP VALUES (963,9010000);";
        db.execSQL(expData963);
        String expData964 = "INSERT INTO EXP VALUES (964,9020000);";
        db.execSQL(expData964);
        String expData965 = "INSERT INTO EXP VALUES (965,9030000);";
        db.execSQL(expData965);
        String expData966 = "INSERT INTO EXP VALUES (966,9040000);";
        db.execSQL(expData966);
        String expData967 = "INSERT INTO EXP VALUES (967,9050000);";
        db.execSQL(expData967);
        String expData968 = "INSERT INTO EXP VALUES (968,9060000);";
        db.execSQL(expData968);
        String expData969 = "INSERT INTO EXP VALUES (969,9070000);";
        db.execSQL(expData969);
        String expData970 = "INSERT INTO EXP VALUES (970,9080000);";
        db.execSQL(expData970);
        String expData971 = "INSERT INTO EXP VALUES (971,9090000);";
        db.execSQL(expData971);
        String expData972 = "INSERT INTO EXP VALUES (972,9100000);";
        db.execSQL(expData972);
        String expData973 = "INSERT INTO EXP VALUES (973,9110000);";
        db.execSQL(expData973);
        String expData974 = "INSERT INTO EXP VALUES (974,9120000);";
        db.execSQL(expData974);
        String expData975 = "INSERT INTO EXP VALUES (975,9130000);";
        db.execSQL(expData975);
        String expData976 = "INSERT INTO EXP VALUES (976,9140000);";
        db.execSQL(expData976);
        String expData977 = "INSERT INTO EXP VALUES (977,9150000);";
        db.execSQL(expData977);
        String expData978 = "INSERT INTO EXP VALUES (978,9160000);";
        db.execSQL(expData978);
        String expData979 = "INSERT INTO EXP VALUES (979,9170000);";
        db.execSQL(expData979);
        String expData980 = "INSERT INTO EXP VALUES (980,9180000);";
        db.execSQL(expData980);
        String expData981 = "INSERT INTO EXP VALUES (981,9190000);";
        db.execSQL(expData981);
        String expData982 = "INSERT INTO EXP VALUES (982,9200000);";
        db.execSQL(expData982);
        String expData983 = "INSERT INTO EXP VALUES (983,9210000);";
        db.execSQL(expData983);
        String expData984 = "INSERT INTO EXP VALUES (984,9220000);";
        db.execSQL(expData984);
        String expData985 = "INSERT INTO EXP VALUES (985,9230000);";
        db.execSQL(expData985);
        String expData986 = "INSERT INTO EXP VALUES (986,9240000);";
        db.execSQL(expData986);
        String expData987 = "INSERT INTO EXP VALUES (987,9250000);";
        db.execSQL(expData987);
        String expData988 = "INSERT INTO EXP VALUES (988,9260000);";
        db.execSQL(expData988);
        String expData989 = "INSERT INTO EXP VALUES (989,9270000);";
        db.execSQL(expData989);
        String expData990 = "INSERT INTO EXP VALUES (990,9280000);";
        db.execSQL(expData990);
        String expData991 = "INSERT INTO EXP VALUES (991,9290000);";
        db.execSQL(expData991);
        String expData992 = "INSERT INTO EXP VALUES (992,9300000);";
        db.execSQL(expData992);
        String expData993 = "INSERT INTO EXP VALUES (993,9310000);";
        db.execSQL(expData993);
        String expData994 = "INSERT INTO EXP VALUES (994,9320000);";
        db.execSQL(expData994);
        String expData995 = "INSERT INTO EXP VALUES (995,9330000);";
        db.execSQL(expData995);
        String expData996 = "INSERT INTO EXP VALUES (996,9340000);";
        db.execSQL(expData996);
        String expData997 = "INSERT INTO EXP VALUES (997,9350000);";
        db.execSQL(expData997);
        String expData998 = "INSERT INTO EXP VALUES (998,9360000);";
        db.execSQL(expData998);
        // Level 999 closes the linear part at 9370000.
        String expData999 = "INSERT INTO EXP VALUES (999,9370000);";
        db.execSQL(expData999);
        // Level 1000 breaks the linear pattern with 999999999, far above the 9370000 of level 999;
        // the upgrade branches write a larger value for this level.
        String expData1000 = "INSERT INTO EXP VALUES (1000,999999999);";
        db.execSQL(expData1000);

        // ITEM
        String itemData1 = "INSERT INTO ITEM VALUES (1,1,11,100,0,1,1,'ナイフ','',1,4,2,5,50,100,1);";
        // First dagger, KIND 1, in ITEM column order: ID 1, MISE_FLG 1, STAGE 11, GOLD 100, JUEL
        // 0, KIND 1, NUM 1, name, empty INFO, PATTERN 1, KOUGEKI 4, TAIKYU 2, BP 5, GEJI_SPEED 50,
        // SPEED 100, ZOKUSEI 1. MOTIMONO row 1 gives the player one of these at the start.
        db.execSQL(itemData1);
        // Each KIND 1 to 3 family has ten tiers. Tiers pair up by STAGE (11, 21, 31, 41, 51), with
        // the odd tier MISE_FLG 1 and the even tier 0.
        String itemData2 = "INSERT INTO ITEM VALUES (2,0,11,200,0,1,2,'ダガー','',1,7,3,7,47,100,1);";
        db.execSQL(itemData2);
        String itemData3 = "INSERT INTO ITEM VALUES (3,1,21,400,0,1,3,'くない','',1,10,4,9,44,100,1);";
        db.execSQL(itemData3);
        String itemData4 = "INSERT INTO ITEM VALUES (4,0,21,800,0,1,4,'匕首','',1,15,5,11,41,100,1);";
        db.execSQL(itemData4);
        String itemData5 = "INSERT INTO ITEM VALUES (5,1,31,1600,0,1,5,'アネラス','',1,22,6,14,39,100,1);";
        db.execSQL(itemData5);
        String itemData6 = "INSERT INTO ITEM VALUES (6,0,31,3200,0,1,6,'バゼラード','',1,30,7,17,37,100,1);";
        db.execSQL(itemData6);
        String itemData7 = "INSERT INTO ITEM VALUES (7,1,41,6400,0,1,7,'グラビティナイフ','',1,40,8,20,34,100,1);";
        db.execSQL(itemData7);
        String itemData8 = "INSERT INTO ITEM VALUES (8,0,41,16400,0,1,8,'ミセリコルデ','',1,52,9,23,32,100,1);";
        db.execSQL(itemData8);
        String itemData9 = "INSERT INTO ITEM VALUES (9,1,51,25600,0,1,9,'チンクエディア','',1,65,10,27,30,100,1);";
        db.execSQL(itemData9);
        // Tenth and last seeded dagger tier: KOUGEKI 77, BP 31, GEJI_SPEED 28, price 51200.
        String itemData10 = "INSERT INTO ITEM VALUES (10,0,51,51200,0,1,10,'グラディウス','',1,77,11,31,28,100,1);";
        db.execSQL(itemData10);

        // 長剣
        String itemData11 = "INSERT INTO ITEM VALUES (11,1,11,100,0,2,1,'鉄の剣','',2,6,3,8,33,100,1);";
        // First KIND 2 weapon. At the same tier as item 1 it has KOUGEKI 6 instead of 4 and
        // GEJI_SPEED 33 instead of 50; MOTIMONO row 2 gives one at the start.
        db.execSQL(itemData11);
        String itemData12 = "INSERT INTO ITEM VALUES (12,0,11,200,0,2,2,'ロングソード','',2,11,4,11,31,100,1);";
        db.execSQL(itemData12);
        String itemData13 = "INSERT INTO ITEM VALUES (13,1,21,400,0,2,3,'シャムシール','',2,15,5,14,29,100,1);";
        db.execSQL(itemData13);
        String itemData14 = "INSERT INTO ITEM VALUES (14,0,21,800,0,2,4,'クレイモア','',2,23,6,17,27,100,1);";
        db.execSQL(itemData14);
        String itemData15 = "INSERT INTO ITEM VALUES (15,1,31,1600,0,2,5,'虎鉄','',2,33,7,21,25,100,1);";
        db.execSQL(itemData15);
        String itemData16 = "INSERT INTO ITEM VALUES (16,0,31,3200,0,2,6,'フランベルジュ','',2,45,8,25,24,100,1);";
        db.execSQL(itemData16);
        String itemData17 = "INSERT INTO ITEM VALUES (17,1,41,6400,0,2,7,'ディフェンダー','',2,60,9,29,22,100,1);";
        db.execSQL(itemData17);
        String itemData18 = "INSERT INTO ITEM VALUES (18,0,41,16400,0,2,8,'オートクレール','',2,78,10,33,21,100,1);";
        db.execSQL(itemData18);
        String itemData19 = "INSERT INTO ITEM VALUES (19,1,51,25600,0,2,9,'クラウソラス','',2,98,11,38,20,100,1);";
        db.execSQL(itemData19);
        // Tenth KIND 2 tier: KOUGEKI 116, GEJI_SPEED 19.
        String itemData20 = "INSERT INTO ITEM VALUES (20,0,51,51200,0,2,10,'デュランダル','',2,116,12,43,19,100,1);";
        db.execSQL(itemData20);

        // 斧
        String itemData21 = "INSERT INTO ITEM VALUES (21,1,11,100,0,3,1,'手斧','',3,9,4,11,25,100,1);";
        // First KIND 3 weapon: the highest tier-1 KOUGEKI, 9, and the lowest GEJI_SPEED, 25, of
        // the three families.
        db.execSQL(itemData21);
        String itemData22 = "INSERT INTO ITEM VALUES (22,0,11,200,0,3,2,'ハチェット','',3,16,5,15,24,100,1);";
        db.execSQL(itemData22);
        String itemData23 = "INSERT INTO ITEM VALUES (23,1,21,400,0,3,3,'フランシスカ','',3,23,6,19,22,100,1);";
        db.execSQL(itemData23);
        String itemData24 = "INSERT INTO ITEM VALUES (24,0,21,800,0,3,4,'黒曜石の斧','',3,34,7,23,21,100,1);";
        db.execSQL(itemData24);
        String itemData25 = "INSERT INTO ITEM VALUES (25,1,31,1600,0,3,5,'ディンアックス','',3,50,8,28,20,100,1);";
        db.execSQL(itemData25);
        String itemData26 = "INSERT INTO ITEM VALUES (26,0,31,3200,0,3,6,'バルディッシュ','',3,68,9,33,19,100,1);";
        db.execSQL(itemData26);
        String itemData27 = "INSERT INTO ITEM VALUES (27,1,41,6400,0,3,7,'ラブリュス','',3,90,10,38,17,100,1);";
        db.execSQL(itemData27);
        String itemData28 = "INSERT INTO ITEM VALUES (28,0,41,16400,0,3,8,'悪魔の斧','',3,117,11,43,16,100,1);";
        db.execSQL(itemData28);
        String itemData29 = "INSERT INTO ITEM VALUES (29,1,51,25600,0,3,9,'女神の銀の斧','',3,146,12,49,15,100,1);";
        db.execSQL(itemData29);
        // Tenth KIND 3 tier: KOUGEKI 173, GEJI_SPEED 14.
        String itemData30 = "INSERT INTO ITEM VALUES (30,0,51,51200,0,3,10,'女神の金の斧','',3,173,13,55,14,100,1);";
        db.execSQL(itemData30);

        // アイテム
        String itemData31 = "INSERT INTO ITEM VALUES (31,1,11,50,0,4,1,'傷薬','HP20回復',0,20,0,0,40,0,1);";
        // First KIND 4 consumable. KOUGEKI 20 repeats the HP20 in INFO, PATTERN is 0 and SPEED 0.
        // MOTIMONO row 3 holds this item and fills weapon slot BUKI3 in the seed SOUBI row.
        db.execSQL(itemData31);
        // Consumables come in tiers for STAGE 11, 31 and 51 with prices 50, 500 and 5000.
        // GEJI_SPEED falls 40, 30, 20 with each tier.
        String itemData32 = "INSERT INTO ITEM VALUES (32,1,31,500,0,4,2,'癒しの薬','HP100回復',0,100,0,0,30,0,1);";
        db.execSQL(itemData32);
        String itemData33 = "INSERT INTO ITEM VALUES (33,1,51,5000,0,4,3,'天使の薬','HP300回復',0,300,0,0,20,0,1);";
        db.execSQL(itemData33);
        String itemData34 = "INSERT INTO ITEM VALUES (34,1,11,50,0,4,4,'BPドリンク','BP20回復',0,20,0,0,40,0,1);";
        db.execSQL(itemData34);
        String itemData35 = "INSERT INTO ITEM VALUES (35,1,31,500,0,4,5,'BPドリンク改','BP50回復',0,50,0,0,30,0,1);";
        db.execSQL(itemData35);
        String itemData36 = "INSERT INTO ITEM VALUES (36,1,51,5000,0,4,6,'天使のドリンク','BP100回復',0,100,0,0,20,0,1);";
        db.execSQL(itemData36);
        // The INFO text contains an escaped newline, so the stored description spans two lines.
        // SQLite keeps the character inside a quoted literal.
        String itemData37 = "INSERT INTO ITEM VALUES (37,1,11,100,0,4,7,'毒消し','毒回復\nHP10回復',0,10,0,0,40,0,1);";
        db.execSQL(itemData37);
        String itemData38 = "INSERT INTO ITEM VALUES (38,1,21,300,0,4,8,'麻痺消し','麻痺回復\nHP50回復',0,50,0,0,30,0,1);";
        db.execSQL(itemData38);
        String itemData39 = "INSERT INTO ITEM VALUES (39,1,41,1000,0,4,9,'万能薬','全状態異常回復\nHP100回復',0,100,0,0,20,0,1);";
        db.execSQL(itemData39);
        // KOUGEKI 999 matches nothing in the INFO text. STAGE 99 and MISE_FLG 0 keep it out of the
        // stage-based lists and the shop flag, and GEJI_SPEED is 10.
        String itemData40 = "INSERT INTO ITEM VALUES (40,0,99,10,0,4,10,'エリクサー','HP,BP全回復',0,999,0,0,10,0,1);";
        db.execSQL(itemData40);

        // 鎧
        String itemData41 = "INSERT INTO ITEM VALUES (41,1,11,100,0,5,1,'レザーアーマー','',0,3,0,0,0,0,1);";
        // First armour piece, KIND 5. Only KOUGEKI is non-zero (3), and it rises to 99 at tier 10;
        // every other stat column is 0. MOTIMONO row 4 holds this item and fills the SOUBI body
        // slot.
        db.execSQL(itemData41);
        String itemData42 = "INSERT INTO ITEM VALUES (42,0,11,200,0,5,2,'スケイルアーマー','',0,7,0,0,0,0,1);";
        db.execSQL(itemData42);
        String itemData43 = "INSERT INTO ITEM VALUES (43,1,21,400,0,5,3,'ブリガンダイン','',0,12,0,0,0,0,1);";
        db.execSQL(itemData43);
        String itemData44 = "INSERT INTO ITEM VALUES (44,0,21,800,0,5,4,'チェインメイル','',0,18,0,0,0,0,1);";
        db.execSQL(itemData44);
        String itemData45 = "INSERT INTO ITEM VALUES (45,1,31,1600,0,5,5,'プレートメイル','',0,25,0,0,0,0,1);";
        db.execSQL(itemData45);
        String itemData46 = "INSERT INTO ITEM VALUES (46,0,31,3200,0,5,6,'ドラゴンアーマー','',0,34,0,0,0,0,1);";
        db.execSQL(itemData46);
        String itemData47 = "INSERT INTO ITEM VALUES (47,1,41,6400,0,5,7,'アイギス','',0,45,0,0,0,0,1);";
        db.execSQL(itemData47);
        String itemData48 = "INSERT INTO ITEM VALUES (48,0,41,12800,0,5,8,'源氏八領の鎧','',0,60,0,0,0,0,1);";
        db.execSQL(itemData48);
        String itemData49 = "INSERT INTO ITEM VALUES (49,1,51,25600,0,5,9,'暗黒騎士の鎧','',0,78,0,0,0,0,1);";
        db.execSQL(itemData49);
        String itemData50 = "INSERT INTO ITEM VALUES (50,0,51,51200,0,5,10,'聖騎士の鎧','',0,99,0,0,0,0,1);";
        db.execSQL(itemData50);

        // アクセサリ
        String itemData51 = "INSERT INTO ITEM VALUES (51,1,11,200,0,6,1,'銅の腕輪','HP10%アップ',0,10,0,0,0,0,1);";
        // First accessory, KIND 6. KOUGEKI 10 repeats the 10% in INFO, and the accessories for
        // each stat come in three tiers with prices 200, 2000 and 20000.
        db.execSQL(itemData51);
        String itemData52 = "INSERT INTO ITEM VALUES (52,1,31,2000,0,6,2,'銀の腕輪','HP20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData52);
        String itemData53 = "INSERT INTO ITEM VALUES (53,1,51,20000,0,6,3,'金の腕輪','HP30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData53);
        String itemData54 = "INSERT INTO ITEM VALUES (54,1,11,200,0,6,4,'バンダナ','BP10%アップ',0,10,0,0,0,0,1);";
        db.execSQL(itemData54);
        String itemData55 = "INSERT INTO ITEM VALUES (55,1,31,2000,0,6,5,'とんがり帽子','BP20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData55);
        String itemData56 = "INSERT INTO ITEM VALUES (56,1,51,20000,0,6,6,'サークレット','BP30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData56);
        String itemData57 = "INSERT INTO ITEM VALUES (57,1,11,200,0,6,7,'パワーグラブ','力10%アップ',0,10,0,0,0,0,1);";
        db.execSQL(itemData57);
        String itemData58 = "INSERT INTO ITEM VALUES (58,1,31,2000,0,6,8,'剛力の小手','力20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData58);
        String itemData59 = "INSERT INTO ITEM VALUES (59,1,51,20000,0,6,9,'地神の小手','力30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData59);
        String itemData60 = "INSERT INTO ITEM VALUES (60,1,11,200,0,6,10,'皮の盾','守備10%アップ',0,10,0,0,0,0,1);";
        db.execSQL(itemData60);
        String itemData61 = "INSERT INTO ITEM VALUES (61,1,31,2000,0,6,11,'鉄の盾','守備20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData61);
        String itemData62 = "INSERT INTO ITEM VALUES (62,1,51,20000,0,6,12,'ダイアの盾','守備30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData62);
        // Items 63 to 65 step by 10 from 20, not from 10 like the earlier accessory trios, and
        // KOUGEKI follows their INFO texts: 20, 30, 40.
        String itemData63 = "INSERT INTO ITEM VALUES (63,1,11,200,0,6,13,'青い羽','運20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData63);
        String itemData64 = "INSERT INTO ITEM VALUES (64,1,31,2000,0,6,14,'ねこみみ','運30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData64);
        String itemData65 = "INSERT INTO ITEM VALUES (65,1,51,20000,0,6,15,'うさみみ','運40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData65);
        // Items 66 to 68 have KOUGEKI 10, 20 and 20 while their INFO texts state no number.
        String itemData66 = "INSERT INTO ITEM VALUES (66,1,11,200,0,6,16,'お守り','毒を防ぐ',0,10,0,0,0,0,1);";
        db.execSQL(itemData66);
        String itemData67 = "INSERT INTO ITEM VALUES (67,1,31,2000,0,6,17,'タリスマン','麻痺を防ぐ',0,20,0,0,0,0,1);";
        db.execSQL(itemData67);
        String itemData68 = "INSERT INTO ITEM VALUES (68,1,51,20000,0,6,18,'アミュレット','技封じを防ぐ',0,20,0,0,0,0,1);";
        db.execSQL(itemData68);

        // Items 69 to 71 add NUM 11 to each weapon family. They are seeded with STAGE 99, MISE_FLG
        // 0 and GOLD 10, and their INFO texts describe their stats.
        String itemData69 = "INSERT INTO ITEM VALUES (69,0,99,10,0,1,11,'包丁','耐久7,攻撃1',1,1,7,10,25,100,1);";
        db.execSQL(itemData69);
        String itemData70 = "INSERT INTO ITEM VALUES (70,0,99,10,0,2,11,'ガラスの剣','耐久1,攻撃20',2,20,1,15,20,100,1);";
        db.execSQL(itemData70);
        String itemData71 = "INSERT INTO ITEM VALUES (71,0,99,10,0,3,11,'チェーンソー','低確率で一撃(ボス以外)',3,30,7,20,15,100,1);";
        db.execSQL(itemData71);
        // Items 72 to 77 are STAGE 99 accessories with MISE_FLG 0. KOUGEKI again repeats the INFO
        // figure: 5 for +5, 20 for -20%, 30, 15 and 20.
        String itemData72 = "INSERT INTO ITEM VALUES (72,0,99,10,0,6,19,'速さの腕輪','武器の準備速度+5',0,5,0,0,0,0,1);";
        db.execSQL(itemData72);
        String itemData73 = "INSERT INTO ITEM VALUES (73,0,99,10,0,6,20,'青いリボン','消費BP-20%',0,20,0,0,0,0,1);";
        db.execSQL(itemData73);
        String itemData74 = "INSERT INTO ITEM VALUES (74,0,99,10,0,6,21,'吸血リング','与ダメージの10%HP回復',0,0,0,0,0,0,1);";
        db.execSQL(itemData74);
        String itemData75 = "INSERT INTO ITEM VALUES (75,0,99,10,0,6,22,'赤いリボン','消費BP-30%',0,30,0,0,0,0,1);";
        db.execSQL(itemData75);
        String itemData76 = "INSERT INTO ITEM VALUES (76,0,99,10,0,6,23,'加速の腕輪','武器の準備速度+15',0,15,0,0,0,0,1);";
        db.execSQL(itemData76);
        String itemData77 = "INSERT INTO ITEM VALUES (77,0,99,10,0,6,24,'領主の証','全ステータス20%アップ',0,20,0,0,0,0,1);";
        db.execSQL(itemData77);
        // Items 78 to 87, 139, 141, 169 and 170 are priced in JUEL with GOLD fixed at 10. This one
        // costs 15 JUEL, and KOUGEKI 10 matches its INFO text.
        String itemData78 = "INSERT INTO ITEM VALUES (78,1,11,10,15,6,25,'行動力の雫','最大行動P+10\n※購入後に反映',0,10,0,0,0,0,1);";
        db.execSQL(itemData78);
        String itemData79 = "INSERT INTO ITEM VALUES (79,1,11,10,30,6,26,'行動力の小瓶','最大行動P+20\n※購入後に反映',0,20,0,0,0,0,1);";
        db.execSQL(itemData79);
        String itemData80 = "INSERT INTO ITEM VALUES (80,1,11,10,50,6,28,'竜の置物','全ステータス10%アップ',0,10,0,0,0,0,1);";
        db.execSQL(itemData80);
        String itemData81 = "INSERT INTO ITEM VALUES (81,1,11,10,40,6,29,'回復リング','自動でHP回復',0,0,0,0,0,0,1);";
        db.execSQL(itemData81);
        // KOUGEKI 2 matches the doubling named in INFO. The neighbouring items 83, 84 and 85,
        // whose texts also name effects, keep KOUGEKI at 0.
        String itemData82 = "INSERT INTO ITEM VALUES (82,1,11,10,50,6,30,'ジュエルリング','ジュエル取得確率2倍',0,2,0,0,0,0,1);";
        db.execSQL(itemData82);
        String itemData83 = "INSERT INTO ITEM VALUES (83,1,11,10,100,6,31,'ゴールドリング','ゴールド取得2倍',0,0,0,0,0,0,1);";
        db.execSQL(itemData83);
        String itemData84 = "INSERT INTO ITEM VALUES (84,1,11,10,150,6,32,'経験リング','Exp取得2倍',0,0,0,0,0,0,1);";
        db.execSQL(itemData84);
        String itemData85 = "INSERT INTO ITEM VALUES (85,1,11,10,100,6,34,'天使の羽','全状態異常を防ぐ',0,0,0,0,0,0,1);";
        db.execSQL(itemData85);
        // KIND 6 items 86 and 87 have INFO texts about adding a slot. Their KOUGEKI is 0, so none
        // of the ITEM stat columns carry the slot count for them.
        String itemData86 = "INSERT INTO ITEM VALUES (86,1,11,10,100,6,35,'アクセサリ枠＋１','アクセサリ枠が１つ\n増える\n※購入後に反映',0,0,0,0,0,0,1);";
        db.execSQL(itemData86);
        String itemData87 = "INSERT INTO ITEM VALUES (87,1,11,10,100,6,36,'武器枠＋１','武器枠が１つ増える\n※購入後に反映',0,0,0,0,0,0,1);";
        db.execSQL(itemData87);
        // KIND 4 like the consumables, but with the highest GOLD in the seed, 99999, and STAGE 55.
        String itemData88 = "INSERT INTO ITEM VALUES (88,1,55,99999,0,4,11,'ジュエル','とても高価',0,0,0,0,0,0,1);";
        db.execSQL(itemData88);

        // First KIND 7 row. Every KIND 7 item is seeded with MISE_FLG 0, STAGE 11 and both prices
        // 0, and these IDs appear in MON weapon columns, for example 89 in the STAGE 13 row NUM 2.
        String itemData89 = "INSERT INTO ITEM VALUES (89,0,11,0,0,7,1,'木の矢','',1,5,2,5,45,100,1);";
        db.execSQL(itemData89);
        String itemData90 = "INSERT INTO ITEM VALUES (90,0,11,0,0,7,2,'鉄の矢','',1,15,4,15,35,100,1);";
        db.execSQL(itemData90);
        String itemData91 = "INSERT INTO ITEM VALUES (91,0,11,0,0,7,3,'黒曜石の矢','',1,30,7,30,25,100,1);";
        db.execSQL(itemData91);
        String itemData92 = "INSERT INTO ITEM VALUES (92,0,11,0,0,7,4,'ルドラの矢','',1,50,10,50,15,100,1);";
        db.execSQL(itemData92);
        String itemData93 = "INSERT INTO ITEM VALUES (93,0,11,0,0,7,5,'アルテミスの矢','',1,100,13,70,12,80,1);";
        db.execSQL(itemData93);
        // ZOKUSEI 11 marks this KIND 7 item apart from the plain 1 of its neighbours. 101 and 111
        // carry 12 and 13 in the same way, and the upgraded items 161 to 164 reuse 11, 12 and 12.
        String itemData94 = "INSERT INTO ITEM VALUES (94,0,11,0,0,7,6,'毒矢','',1,5,3,5,45,100,11);";
        db.execSQL(itemData94);
        String itemData95 = "INSERT INTO ITEM VALUES (95,0,11,0,0,7,7,'スピア','',2,10,4,10,25,100,1);";
        db.execSQL(itemData95);
        String itemData96 = "INSERT INTO ITEM VALUES (96,0,11,0,0,7,8,'ジャベリン','',2,20,6,20,22,100,1);";
        db.execSQL(itemData96);
        String itemData97 = "INSERT INTO ITEM VALUES (97,0,11,0,0,7,9,'トライデント','',2,30,8,30,19,100,1);";
        db.execSQL(itemData97);
        String itemData98 = "INSERT INTO ITEM VALUES (98,0,11,0,0,7,10,'ハルバード','',2,50,10,40,16,100,1);";
        db.execSQL(itemData98);
        String itemData99 = "INSERT INTO ITEM VALUES (99,0,11,0,0,7,11,'ピラム','',2,80,12,50,13,100,1);";
        db.execSQL(itemData99);
        String itemData100 = "INSERT INTO ITEM VALUES (100,0,11,0,0,7,12,'グングニル','',2,140,14,100,10,80,1);";
        db.execSQL(itemData100);
        String itemData101 = "INSERT INTO ITEM VALUES (101,0,11,0,0,7,13,'サンダースピア','',2,10,5,10,25,100,12);";
        db.execSQL(itemData101);
        String itemData102 = "INSERT INTO ITEM VALUES (102,0,11,0,0,7,14,'メイス','',3,5,6,5,45,100,1);";
        db.execSQL(itemData102);
        String itemData103 = "INSERT INTO ITEM VALUES (103,0,11,0,0,7,15,'スタッフ','',3,10,7,10,40,100,1);";
        db.execSQL(itemData103);
        String itemData104 = "INSERT INTO ITEM VALUES (104,0,11,0,0,7,16,'金剛杖','',3,20,10,20,35,100,1);";
        db.execSQL(itemData104);
        String itemData105 = "INSERT INTO ITEM VALUES (105,0,11,0,0,7,17,'木槌','',3,10,6,15,30,100,1);";
        db.execSQL(itemData105);
        String itemData106 = "INSERT INTO ITEM VALUES (106,0,11,0,0,7,18,'金槌','',3,20,8,25,25,100,1);";
        db.execSQL(itemData106);
        String itemData107 = "INSERT INTO ITEM VALUES (107,0,11,0,0,7,19,'ウォーハンマー','',3,50,10,35,20,100,1);";
        db.execSQL(itemData107);
        String itemData108 = "INSERT INTO ITEM VALUES (108,0,11,0,0,7,20,'モーニングスター','',3,70,12,50,15,100,1);";
        db.execSQL(itemData108);
        String itemData109 = "INSERT INTO ITEM VALUES (109,0,11,0,0,7,21,'スレッジハンマー','',3,100,13,60,10,100,1);";
        db.execSQL(itemData109);
        String itemData110 = "INSERT INTO ITEM VALUES (110,0,11,0,0,7,22,'ミョルニル','',3,200,15,120,8,80,1);";
        db.execSQL(itemData110);
        String itemData111 = "INSERT INTO ITEM VALUES (111,0,11,0,0,7,23,'技封じの杖','',3,5,8,5,45,100,13);";
        db.execSQL(itemData111);
        // PATTERN in KIND 7 rows ranges over 1, 2 and 3 independently of KIND, unlike weapons of
        // KIND 1 to 3.
        String itemData112 = "INSERT INTO ITEM VALUES (112,0,11,0,0,7,24,'岩石','',2,20,8,20,10,100,1);";
        db.execSQL(itemData112);
        String itemData113 = "INSERT INTO ITEM VALUES (113,0,11,0,0,7,25,'かまいたち','',1,20,6,20,25,100,1);";
        db.execSQL(itemData113);
        String itemData114 = "INSERT INTO ITEM VALUES (114,0,11,0,0,7,26,'フォーク','',1,15,4,10,25,100,1);";
        db.execSQL(itemData114);
        String itemData115 = "INSERT INTO ITEM VALUES (115,0,11,0,0,7,27,'スライム','',2,10,1,1,20,100,1);";
        db.execSQL(itemData115);
        String itemData116 = "INSERT INTO ITEM VALUES (116,0,11,0,0,7,28,'円月輪','',1,30,8,30,25,100,1);";
        db.execSQL(itemData116);
        // Items 117 to 122 have ZOKUSEI 2 and a lower SPEED: 60 for 117 to 119 and 40 for 120 to
        // 122. Several spellcaster monsters list 117, 118 and 119 together.
        String itemData117 = "INSERT INTO ITEM VALUES (117,0,11,0,0,7,29,'ファイアボール','',1,12,6,15,15,60,2);";
        db.execSQL(itemData117);
        String itemData118 = "INSERT INTO ITEM VALUES (118,0,11,0,0,7,30,'ナノフレア','',1,14,6,20,15,60,2);";
        db.execSQL(itemData118);
        String itemData119 = "INSERT INTO ITEM VALUES (119,0,11,0,0,7,31,'ウインド','',1,10,6,10,15,60,2);";
        db.execSQL(itemData119);
        String itemData120 = "INSERT INTO ITEM VALUES (120,0,11,0,0,7,32,'ファイアブレス','',1,10,4,15,10,40,2);";
        db.execSQL(itemData120);
        String itemData121 = "INSERT INTO ITEM VALUES (121,0,11,0,0,7,33,'アイスブレス','',1,12,10,18,10,40,2);";
        db.execSQL(itemData121);
        String itemData122 = "INSERT INTO ITEM VALUES (122,0,11,0,0,7,34,'サンダーブレス','',1,14,10,20,10,40,2);";
        db.execSQL(itemData122);

        // オトモ
        String itemData123 = "INSERT INTO ITEM VALUES (123,0,11,0,0,8,1,'毛玉','なつき度：\n付いてきた毛玉\n時々HP回復(Lv1)',1,3,0,0,10,100,1);";
        // First companion, KIND 8. It is the only companion seeded with MISE_FLG 0; MOTIMONO row 5
        // holds it and the SOUBI companion slot points there. PATTERN 1 goes with HP recovery in
        // its INFO text.
        db.execSQL(itemData123);
        // Companions use GEJI_SPEED 10 and SPEED 100. KOUGEKI grows with the Lv figure in the INFO
        // text, from 3 to 50 across items 123 to 137.
        String itemData124 = "INSERT INTO ITEM VALUES (124,1,12,0,0,8,2,'妖精','なつき度：\nやさしい妖精\n時々BP回復(Lv1)',2,5,0,0,10,100,1);";
        db.execSQL(itemData124);
        // PATTERN 3 companions are the only KIND 8 rows with a non-zero TAIKYU (114 here). The
        // other companions keep 0 there.
        String itemData125 = "INSERT INTO ITEM VALUES (125,1,13,0,0,8,3,'オーク','なつき度：\nさみしがり屋のオーク\n時々攻撃(Lv1)',3,4,114,0,10,100,1);";
        db.execSQL(itemData125);
        String itemData126 = "INSERT INTO ITEM VALUES (126,1,21,0,0,8,4,'ミイラ男','なつき度：\n強気なミイラ\n時々攻撃(Lv2)',3,12,112,0,10,100,1);";
        db.execSQL(itemData126);
        String itemData127 = "INSERT INTO ITEM VALUES (127,1,21,0,0,8,5,'お化け','なつき度：\n無口なお化け\n時々HP回復(Lv2)',1,7,0,0,10,100,1);";
        db.execSQL(itemData127);
        String itemData128 = "INSERT INTO ITEM VALUES (128,1,21,0,0,8,6,'死神','なつき度：\n慈悲深い死神\n時々BP回復(Lv2)',2,10,0,0,10,100,1);";
        db.execSQL(itemData128);
        String itemData129 = "INSERT INTO ITEM VALUES (129,1,31,0,0,8,7,'毛玉（大）','なつき度：\n積極的な毛玉\n時々HP回復(Lv3)',1,12,0,0,10,100,1);";
        db.execSQL(itemData129);
        String itemData130 = "INSERT INTO ITEM VALUES (130,1,31,0,0,8,8,'人魚','なつき度：\n楽観的な人魚\n時々BP回復(Lv3)',2,16,0,0,10,100,1);";
        db.execSQL(itemData130);
        String itemData131 = "INSERT INTO ITEM VALUES (131,1,31,0,0,8,9,'サキュバス','なつき度：\n慎重なサキュバス\n時々攻撃(Lv3)',3,24,91,0,10,100,1);";
        db.execSQL(itemData131);
        String itemData132 = "INSERT INTO ITEM VALUES (132,1,41,0,0,8,10,'狼男','なつき度：\n短気な狼男\n時々攻撃(Lv4)',3,36,107,0,10,100,1);";
        db.execSQL(itemData132);
        String itemData133 = "INSERT INTO ITEM VALUES (133,1,41,0,0,8,11,'ハーピー','なつき度：\n内向的なハーピー\n時々BP回復(Lv4)',2,24,0,0,10,100,1);";
        db.execSQL(itemData133);
        String itemData134 = "INSERT INTO ITEM VALUES (134,1,41,0,0,8,12,'ケットシー','なつき度：\n気分屋なケットシー\n時々HP回復(Lv4)',1,18,0,0,10,100,1);";
        db.execSQL(itemData134);
        String itemData135 = "INSERT INTO ITEM VALUES (135,1,51,0,0,8,13,'黒毛玉','なつき度：\n無計画な黒い毛玉\n時々HP回復(Lv5)',1,25,0,0,10,100,1);";
        db.execSQL(itemData135);
        String itemData136 = "INSERT INTO ITEM VALUES (136,1,51,0,0,8,14,'リリス','なつき度：\n気長なリリス\n時々BP回復(Lv5)',2,36,0,0,10,100,1);";
        db.execSQL(itemData136);
        String itemData137 = "INSERT INTO ITEM VALUES (137,1,51,0,0,8,15,'悪魔','なつき度：\n平和的な悪魔\n時々攻撃(Lv5)',3,50,99,0,10,100,1);";
        db.execSQL(itemData137);
        // KIND 8, but priced at 77 JUEL with GOLD 0, unlike the other companions, which cost
        // nothing.
        String itemData138 = "INSERT INTO ITEM VALUES (138,1,11,0,77,8,16,'幸運うさぎ','なつき度：\n宝箱が出やすくなる\n幸運のうさぎ\n時々HP回復(Lv2)',1,12,0,0,10,100,1);";
        db.execSQL(itemData138);
        // Inserted after the companions but KIND 6; NUM 33 fills the gap between items 84 (32) and
        // 85 (34).
        String itemData139 = "INSERT INTO ITEM VALUES (139,1,11,10,120,6,33,'熟練リング','JP取得2倍',0,0,0,0,0,0,1);";
        db.execSQL(itemData139);
        // Shares its name with item 158. This row is KIND 6, NUM 37, with KOUGEKI 0, while item
        // 158 is NUM 43 with KOUGEKI 10.
        String itemData140 = "INSERT INTO ITEM VALUES (140,0,99,0,0,6,37,'飛空石','強大な力を秘めた石',0,0,0,0,0,0,1);";
        db.execSQL(itemData140);
        // KIND 6, NUM 27, which fills the gap between items 79 (26) and 80 (28). KOUGEKI 30
        // matches its INFO text.
        String itemData141 = "INSERT INTO ITEM VALUES (141,1,11,10,40,6,27,'行動力の大瓶','最大行動P+30\n※購入後に反映',0,30,0,0,0,0,1);";
        db.execSQL(itemData141);
        // Items 142 to 170 are seeded here for new installs and inserted again by onUpgrade for
        // older files. Both places write the same IDs, so a change to one should be mirrored in
        // the other. These STAGE 61 tiers cost 102400 GOLD.
        String itemData142 = "INSERT INTO ITEM VALUES (142,1,61,102400,0,1,13,'スクラマサクス','',1,90,12,36,26,100,1);";
        db.execSQL(itemData142);
        String itemData143 = "INSERT INTO ITEM VALUES (143,0,99,204800,0,1,15,'宝剣マグ・メル','',1,150,20,77,18,100,1);";
        db.execSQL(itemData143);
        // SPEED 200 is the only value above 100 in the ITEM seed.
        String itemData144 = "INSERT INTO ITEM VALUES (144,0,99,204800,0,1,16,'瞬速の短剣','',1,100,15,70,20,200,1);";
        db.execSQL(itemData144);
        String itemData145 = "INSERT INTO ITEM VALUES (145,1,61,102400,0,2,13,'レーヴァテイン','',2,130,13,48,18,100,1);";
        db.execSQL(itemData145);
        String itemData146 = "INSERT INTO ITEM VALUES (146,0,99,204800,0,2,15,'魔剣ソティーク','',2,195,21,90,14,100,1);";
        db.execSQL(itemData146);
        String itemData147 = "INSERT INTO ITEM VALUES (147,0,99,204800,0,2,16,'神剣ヴァナヘイム','',2,185,19,87,15,100,1);";
        db.execSQL(itemData147);
        String itemData148 = "INSERT INTO ITEM VALUES (148,1,61,102400,0,3,13,'デストロイヤー','',3,190,14,62,13,100,1);";
        db.execSQL(itemData148);
        String itemData149 = "INSERT INTO ITEM VALUES (149,0,99,204800,0,3,15,'獣長の斧','',3,240,25,95,10,100,1);";
        db.execSQL(itemData149);
        String itemData150 = "INSERT INTO ITEM VALUES (150,0,99,204800,0,3,16,'覇斧ユースダリル','',3,255,27,99,8,100,1);";
        db.execSQL(itemData150);
        // Items 151 and 152 extend KIND 5 with NUM 11 and 12; KOUGEKI 130 and 180 continue the
        // armour scale past item 50's 99.
        String itemData151 = "INSERT INTO ITEM VALUES (151,1,61,102400,0,5,11,'マクシミリアン','',0,130,0,0,0,0,1);";
        db.execSQL(itemData151);
        String itemData152 = "INSERT INTO ITEM VALUES (152,0,99,10,0,5,12,'覇者の鎧','',0,180,0,0,0,0,1);";
        db.execSQL(itemData152);
        // Items 153 to 160 are STAGE 99 accessories. KOUGEKI equals the percentage in INFO, 40 or
        // 50, except item 158, whose 10 matches the +10 in its second INFO line.
        String itemData153 = "INSERT INTO ITEM VALUES (153,0,99,10,0,6,38,'プラチナの腕輪','HP40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData153);
        String itemData154 = "INSERT INTO ITEM VALUES (154,0,99,10,0,6,39,'空族帽','BP40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData154);
        String itemData155 = "INSERT INTO ITEM VALUES (155,0,99,10,0,6,40,'剣神の小手','力40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData155);
        String itemData156 = "INSERT INTO ITEM VALUES (156,0,99,10,0,6,41,'イージスの盾','守備40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData156);
        String itemData157 = "INSERT INTO ITEM VALUES (157,0,99,10,0,6,42,'ハーピーの羽','運50%アップ',0,50,0,0,0,0,1);";
        db.execSQL(itemData157);
        String itemData158 = "INSERT INTO ITEM VALUES (158,0,99,10,0,6,43,'飛空石','強力な力を秘めた石\n武器の準備速度+10',0,10,0,0,0,0,1);";
        db.execSQL(itemData158);
        String itemData159 = "INSERT INTO ITEM VALUES (159,0,99,10,0,6,44,'覇者の証','全ステータス30%アップ',0,30,0,0,0,0,1);";
        db.execSQL(itemData159);
        String itemData160 = "INSERT INTO ITEM VALUES (160,0,99,10,0,6,45,'マスターの証','武器投げマスター\n全ステータス40%アップ',0,40,0,0,0,0,1);";
        db.execSQL(itemData160);

        // Items 161 to 165 are KIND 7, like 89 to 122, with NUM 35 to 39. SPEED falls to 80 on 164
        // and 165.
        String itemData161 = "INSERT INTO ITEM VALUES (161,0,11,0,0,7,35,'毒矢・改','',1,70,14,60,40,100,11);";
        db.execSQL(itemData161);
        String itemData162 = "INSERT INTO ITEM VALUES (162,0,11,0,0,7,36,'サンダースピア・改','',2,100,15,70,35,100,12);";
        db.execSQL(itemData162);
        String itemData163 = "INSERT INTO ITEM VALUES (163,0,11,0,0,7,37,'技封じの杖・改','',3,100,16,80,30,100,13);";
        db.execSQL(itemData163);
        String itemData164 = "INSERT INTO ITEM VALUES (164,0,11,0,0,7,38,'ゲイ・ボルグ','',2,200,20,150,20,80,12);";
        db.execSQL(itemData164);
        String itemData165 = "INSERT INTO ITEM VALUES (165,0,11,0,0,7,39,'最硬の看板','',3,180,50,200,15,80,1);";
        db.execSQL(itemData165);
        // Items 166 to 168 are the STAGE 61, 63 and 66 companions. Their PATTERN values 2, 3 and 1
        // line up with BP recovery, attack and HP recovery in INFO.
        String itemData166 = "INSERT INTO ITEM VALUES (166,1,61,0,0,8,17,'ペガサス','なつき度：\n内気なペガサス\n時々BP回復(Lv6)',2,72,0,0,10,100,1);";
        db.execSQL(itemData166);
        String itemData167 = "INSERT INTO ITEM VALUES (167,1,63,0,0,8,18,'デーモン','なつき度：\nお人好しなデーモン\n時々攻撃(Lv6)',3,100,100,0,10,100,1);";
        db.execSQL(itemData167);
        String itemData168 = "INSERT INTO ITEM VALUES (168,1,66,0,0,8,19,'天使','なつき度：\nロマンチストな天使\n時々HP回復(Lv6)',1,50,0,0,10,100,1);";
        db.execSQL(itemData168);

        // The last two catalogue rows, 169 and 170, priced 90 and 200 JUEL. Both are in the ID
        // list that the first upgrade block checks.
        String itemData169 = "INSERT INTO ITEM VALUES (169,1,11,10,90,6,46,'オトモの鈴','オトモのなつき度が\n上がりやすくなる',0,0,0,0,0,0,1);";
        db.execSQL(itemData169);
        String itemData170 = "INSERT INTO ITEM VALUES (170,1,61,10,200,6,47,'バリアペンダント','敵の魔法ダメージ半減',0,0,0,0,0,0,1);";
        db.execSQL(itemData170);

        // 持ち物
        String motimonoData1 = "INSERT INTO MOTIMONO VALUES (1,1,1,0);";
        // Starting inventory. Row 1 holds item 1 at LEVEL 1. IDs are explicit, so the
        // AUTOINCREMENT sequence continues at 6 for the first inventory row added later.
        db.execSQL(motimonoData1);
        // Row 2 holds item 11, the first KIND 2 weapon.
        String motimonoData2 = "INSERT INTO MOTIMONO VALUES (2,11,1,0);";
        db.execSQL(motimonoData2);
        // Row 3 holds consumable item 31 with LEVEL 3, the only seed row whose LEVEL is above 1.
        String motimonoData3 = "INSERT INTO MOTIMONO VALUES (3,31,3,0);";
        db.execSQL(motimonoData3);
        // Row 4 holds armour item 41 with LEVEL 0, unlike the LEVEL 1 of the weapons.
        String motimonoData4 = "INSERT INTO MOTIMONO VALUES (4,41,0,0);";
        db.execSQL(motimonoData4);
        // Row 5 holds companion item 123, the one KIND 8 item seeded with MISE_FLG 0.
        String motimonoData5 = "INSERT INTO MOTIMONO VALUES (5,123,1,0);";
        db.execSQL(motimonoData5);

        // 装備
        String soubiData1 = "INSERT INTO SOUBI VALUES (1,2,3,0,0,4,0,0,0,0,5);";
        // The single equipment row in SOUBI column order: BUKI1 to BUKI3 are MOTIMONO 1, 2 and 3,
        // BUKI4 and BUKI5 are 0, KARADA is 4, AKUSE1 to AKUSE4 are 0 and OTOMO is 5. Every
        // non-zero value must be an existing MOTIMONO.ID seeded above.
        db.execSQL(soubiData1);

        // STAGE
        String stageData901 = "INSERT INTO STAGE VALUES (901,1,1,1,10,0,0);";
        // IDs 901 and 902 sit outside the 1 to 96 sequence and use STAGE 1 and 2, LEVEL 1 and
        // KODO_P 0. MON's twelve STAGE 1 rows share the first of these STAGE values.
        db.execSQL(stageData901);
        // STAGE 2 has no MON rows in the seed; it differs from row 901 otherwise only in KYORI, 11
        // instead of 10.
        String stageData902 = "INSERT INTO STAGE VALUES (902,2,1,1,11,0,0);";
        db.execSQL(stageData902);

        // Rows 1 to 75 cover STAGE 11 to 55, three ranks each. Here LEVEL rises by 4 per rank (1,
        // 5, 9) while KYORI 5 and KODO_P 5 stay fixed for the group.
        String stageData1 = "INSERT INTO STAGE VALUES (1,11,1,1,5,5,0);";
        db.execSQL(stageData1);
        String stageData2 = "INSERT INTO STAGE VALUES (2,11,2,5,5,5,0);";
        db.execSQL(stageData2);
        String stageData3 = "INSERT INTO STAGE VALUES (3,11,3,9,5,5,0);";
        db.execSQL(stageData3);

        // STAGE 12 shifts each rank's LEVEL up by 2 over STAGE 11 (3, 7, 11) and adds 1 to KYORI
        // and KODO_P.
        String stageData4 = "INSERT INTO STAGE VALUES (4,12,1,3,6,6,0);";
        db.execSQL(stageData4);
        String stageData5 = "INSERT INTO STAGE VALUES (5,12,2,7,6,6,0);";
        db.execSQL(stageData5);
        String stageData6 = "INSERT INTO STAGE VALUES (6,12,3,11,6,6,0);";
        db.execSQL(stageData6);

        String stageData7 = "INSERT INTO STAGE VALUES (7,13,1,5,6,7,0);";
        db.execSQL(stageData7);
        String stageData8 = "INSERT INTO STAGE VALUES (8,13,2,9,6,7,0);";
        db.execSQL(stageData8);
        String stageData9 = "INSERT INTO STAGE VALUES (9,13,3,13,6,7,0);";
        db.execSQL(stageData9);

        String stageData10 = "INSERT INTO STAGE VALUES (10,14,1,7,6,8,0);";
        db.execSQL(stageData10);
        String stageData11 = "INSERT INTO STAGE VALUES (11,14,2,11,6,8,0);";
        db.execSQL(stageData11);
        String stageData12 = "INSERT INTO STAGE VALUES (12,14,3,15,6,8,0);";
        db.execSQL(stageData12);

        String stageData13 = "INSERT INTO STAGE VALUES (13,15,1,9,7,10,0);";
        db.execSQL(stageData13);
        String stageData14 = "INSERT INTO STAGE VALUES (14,15,2,13,7,10,0);";
        db.execSQL(stageData14);
        String stageData15 = "INSERT INTO STAGE VALUES (15,15,3,17,7,10,0);";
        db.execSQL(stageData15);

        // Start of the STAGE 2x groups. First-rank LEVELs step by 3 across 21 to 25 (10, 13, 16,
        // 19, 22), and KODO_P steps by 2, from 8 to 16.
        String stageData16 = "INSERT INTO STAGE VALUES (16,21,1,10,6,8,0);";
        db.execSQL(stageData16);
        String stageData17 = "INSERT INTO STAGE VALUES (17,21,2,15,6,8,0);";
        db.execSQL(stageData17);
        String stageData18 = "INSERT INTO STAGE VALUES (18,21,3,19,6,8,0);";
        db.execSQL(stageData18);

        String stageData19 = "INSERT INTO STAGE VALUES (19,22,1,13,6,10,0);";
        db.execSQL(stageData19);
        String stageData20 = "INSERT INTO STAGE VALUES (20,22,2,18,6,10,0);";
        db.execSQL(stageData20);
        String stageData21 = "INSERT INTO STAGE VALUES (21,22,3,23,6,10,0);";
        db.execSQL(stageData21);

        String stageData22 = "INSERT INTO STAGE VALUES (22,23,1,16,6,12,0);";
        db.execSQL(stageData22);
        String stageData23 = "INSERT INTO STAGE VALUES (23,23,2,21,6,12,0);";
        db.execSQL(stageData23);
        String stageData24 = "INSERT INTO STAGE VALUES (24,23,3,26,6,12,0);";
        db.execSQL(stageData24);

        String stageData25 = "INSERT INTO STAGE VALUES (25,24,1,19,7,14,0);";
        db.execSQL(stageData25);
        String stageData26 = "INSERT INTO STAGE VALUES (26,24,2,24,7,14,0);";
        db.execSQL(stageData26);
        String stageData27 = "INSERT INTO STAGE VALUES (27,24,3,29,7,14,0);";
        db.execSQL(stageData27);

        String stageData28 = "INSERT INTO STAGE VALUES (28,25,1,22,7,16,0);";
        db.execSQL(stageData28);
        String stageData29 = "INSERT INTO STAGE VALUES (29,25,2,27,7,16,0);";
        db.execSQL(stageData29);
        String stageData30 = "INSERT INTO STAGE VALUES (30,25,3,32,7,16,0);";
        db.execSQL(stageData30);

        // STAGE 3x groups: first-rank LEVELs step by 4 (23 to 39) and KODO_P runs 13, 15, 17, 19,
        // 22. The upgrade block for version-1 files resets KODO_P for IDs 37 to 75 to these seed
        // values.
        String stageData31 = "INSERT INTO STAGE VALUES (31,31,1,23,6,13,0);";
        db.execSQL(stageData31);
        String stageData32 = "INSERT INTO STAGE VALUES (32,31,2,30,6,13,0);";
        db.execSQL(stageData32);
        String stageData33 = "INSERT INTO STAGE VALUES (33,31,3,35,6,13,0);";
        db.execSQL(stageData33);

        String stageData34 = "INSERT INTO STAGE VALUES (34,32,1,27,6,15,0);";
        db.execSQL(stageData34);
        String stageData35 = "INSERT INTO STAGE VALUES (35,32,2,33,6,15,0);";
        db.execSQL(stageData35);
        String stageData36 = "INSERT INTO STAGE VALUES (36,32,3,38,6,15,0);";
        db.execSQL(stageData36);

        String stageData37 = "INSERT INTO STAGE VALUES (37,33,1,31,7,17,0);";
        db.execSQL(stageData37);
        String stageData38 = "INSERT INTO STAGE VALUES (38,33,2,37,7,17,0);";
        db.execSQL(stageData38);
        String stageData39 = "INSERT INTO STAGE VALUES (39,33,3,43,7,17,0);";
        db.execSQL(stageData39);

        String stageData40 = "INSERT INTO STAGE VALUES (40,34,1,35,7,19,0);";
        db.execSQL(stageData40);
        String stageData41 = "INSERT INTO STAGE VALUES (41,34,2,41,7,19,0);";
        db.execSQL(stageData41);
        String stageData42 = "INSERT INTO STAGE VALUES (42,34,3,47,7,19,0);";
        db.execSQL(stageData42);

        String stageData43 = "INSERT INTO STAGE VALUES (43,35,1,39,7,22,0);";
        db.execSQL(stageData43);
        String stageData44 = "INSERT INTO STAGE VALUES (44,35,2,45,7,22,0);";
        db.execSQL(stageData44);
        String stageData45 = "INSERT INTO STAGE VALUES (45,35,3,51,7,22,0);";
        db.execSQL(stageData45);

        // STAGE 4x groups: first-rank LEVELs step by 5 (40 to 60) and rank LEVELs by 7, as in 40,
        // 47, 54. KODO_P runs 18 to 27.
        String stageData46 = "INSERT INTO STAGE VALUES (46,41,1,40,6,18,0);";
        db.execSQL(stageData46);
        String stageData47 = "INSERT INTO STAGE VALUES (47,41,2,47,6,18,0);";
        db.execSQL(stageData47);
        String stageData48 = "INSERT INTO STAGE VALUES (48,41,3,54,6,18,0);";
        db.execSQL(stageData48);

        String stageData49 = "INSERT INTO STAGE VALUES (49,42,1,45,7,20,0);";
        db.execSQL(stageData49);
        String stageData50 = "INSERT INTO STAGE VALUES (50,42,2,52,7,20,0);";
        db.execSQL(stageData50);
        String stageData51 = "INSERT INTO STAGE VALUES (51,42,3,59,7,20,0);";
        db.execSQL(stageData51);

        String stageData52 = "INSERT INTO STAGE VALUES (52,43,1,50,7,22,0);";
        db.execSQL(stageData52);
        String stageData53 = "INSERT INTO STAGE VALUES (53,43,2,57,7,22,0);";
        db.execSQL(stageData53);
        String stageData54 = "INSERT INTO STAGE VALUES (54,43,3,64,7,22,0);";
        db.execSQL(stageData54);

        String stageData55 = "INSERT INTO STAGE VALUES (55,44,1,55,7,24,0);";
        db.execSQL(stageData55);
        String stageData56 = "INSERT INTO STAGE VALUES (56,44,2,62,7,24,0);";
        db.execSQL(stageData56);
        String stageData57 = "INSERT INTO STAGE VALUES (57,44,3,69,7,24,0);";
        db.execSQL(stageData57);

        String stageData58 = "INSERT INTO STAGE VALUES (58,45,1,60,8,27,0);";
        db.execSQL(stageData58);
        String stageData59 = "INSERT INTO STAGE VALUES (59,45,2,67,8,27,0);";
        db.execSQL(stageData59);
        String stageData60 = "INSERT INTO STAGE VALUES (60,45,3,74,8,27,0);";
        db.execSQL(stageData60);

        // STAGE 5x groups: first-rank LEVELs step by 6 (59 to 83), and KODO_P runs 22, 25, 28, 31,
        // 35.
        String stageData61 = "INSERT INTO STAGE VALUES (61,51,1,59,7,22,0);";
        db.execSQL(stageData61);
        String stageData62 = "INSERT INTO STAGE VALUES (62,51,2,67,7,22,0);";
        db.execSQL(stageData62);
        String stageData63 = "INSERT INTO STAGE VALUES (63,51,3,75,7,22,0);";
        db.execSQL(stageData63);

        String stageData64 = "INSERT INTO STAGE VALUES (64,52,1,65,7,25,0);";
        db.execSQL(stageData64);
        String stageData65 = "INSERT INTO STAGE VALUES (65,52,2,73,7,25,0);";
        db.execSQL(stageData65);
        String stageData66 = "INSERT INTO STAGE VALUES (66,52,3,81,7,25,0);";
        db.execSQL(stageData66);

        String stageData67 = "INSERT INTO STAGE VALUES (67,53,1,71,7,28,0);";
        db.execSQL(stageData67);
        String stageData68 = "INSERT INTO STAGE VALUES (68,53,2,79,7,28,0);";
        db.execSQL(stageData68);
        String stageData69 = "INSERT INTO STAGE VALUES (69,53,3,87,7,28,0);";
        db.execSQL(stageData69);

        String stageData70 = "INSERT INTO STAGE VALUES (70,54,1,77,8,31,0);";
        db.execSQL(stageData70);
        String stageData71 = "INSERT INTO STAGE VALUES (71,54,2,84,8,31,0);";
        db.execSQL(stageData71);
        String stageData72 = "INSERT INTO STAGE VALUES (72,54,3,91,8,31,0);";
        db.execSQL(stageData72);

        String stageData73 = "INSERT INTO STAGE VALUES (73,55,1,83,8,35,0);";
        db.execSQL(stageData73);
        String stageData74 = "INSERT INTO STAGE VALUES (74,55,2,90,8,35,0);";
        db.execSQL(stageData74);
        String stageData75 = "INSERT INTO STAGE VALUES (75,55,3,97,8,35,0);";
        db.execSQL(stageData75);

        // Rows 76 to 96 (STAGE 61 to 67, seven groups) are also inserted by onUpgrade for older
        // files, with the same values. LEVELs jump to 100, 120 and 140 here.
        String stageData76 = "INSERT INTO STAGE VALUES (76,61,1,100,7,30,0);";
        db.execSQL(stageData76);
        String stageData77 = "INSERT INTO STAGE VALUES (77,61,2,120,7,30,0);";
        db.execSQL(stageData77);
        String stageData78 = "INSERT INTO STAGE VALUES (78,61,3,140,7,30,0);";
        db.execSQL(stageData78);

        String stageData79 = "INSERT INTO STAGE VALUES (79,62,1,120,8,34,0);";
        db.execSQL(stageData79);
        String stageData80 = "INSERT INTO STAGE VALUES (80,62,2,142,8,34,0);";
        db.execSQL(stageData80);
        String stageData81 = "INSERT INTO STAGE VALUES (81,62,3,164,8,34,0);";
        db.execSQL(stageData81);

        String stageData82 = "INSERT INTO STAGE VALUES (82,63,1,142,8,38,0);";
        db.execSQL(stageData82);
        String stageData83 = "INSERT INTO STAGE VALUES (83,63,2,166,8,38,0);";
        db.execSQL(stageData83);
        String stageData84 = "INSERT INTO STAGE VALUES (84,63,3,180,8,38,0);";
        db.execSQL(stageData84);

        String stageData85 = "INSERT INTO STAGE VALUES (85,64,1,166,8,42,0);";
        db.execSQL(stageData85);
        String stageData86 = "INSERT INTO STAGE VALUES (86,64,2,192,8,42,0);";
        db.execSQL(stageData86);
        String stageData87 = "INSERT INTO STAGE VALUES (87,64,3,218,8,42,0);";
        db.execSQL(stageData87);

        String stageData88 = "INSERT INTO STAGE VALUES (88,65,1,192,9,46,0);";
        db.execSQL(stageData88);
        String stageData89 = "INSERT INTO STAGE VALUES (89,65,2,220,9,46,0);";
        db.execSQL(stageData89);
        String stageData90 = "INSERT INTO STAGE VALUES (90,65,3,248,9,46,0);";
        db.execSQL(stageData90);

        String stageData91 = "INSERT INTO STAGE VALUES (91,66,1,220,9,50,0);";
        db.execSQL(stageData91);
        String stageData92 = "INSERT INTO STAGE VALUES (92,66,2,250,9,50,0);";
        db.execSQL(stageData92);
        String stageData93 = "INSERT INTO STAGE VALUES (93,66,3,280,9,50,0);";
        db.execSQL(stageData93);

        // Last group: the highest KODO_P, 60, and LEVELs 250, 282 and 314. Row 96 is the ID the
        // upgrade blocks stop at.
        String stageData94 = "INSERT INTO STAGE VALUES (94,67,1,250,9,60,0);";
        db.execSQL(stageData94);
        String stageData95 = "INSERT INTO STAGE VALUES (95,67,2,282,9,60,0);";
        db.execSQL(stageData95);
        String stageData96 = "INSERT INTO STAGE VALUES (96,67,3,314,9,60,0);";
        db.execSQL(stageData96);

        // MON
        // 特殊モンスタ
        String monData1 = "INSERT INTO MON VALUES (99,99,0,'宝箱',1,0,4,4,3,3,0,0,31,100,31,0,0,0,0,0,0);";
        // The four STAGE 99 rows are special encounters. This chest row has HP 1, BP 0, no weapons
        // and drop item 31 at rate 100, the only rate of 100 in MON.
        db.execSQL(monData1);
        // The three box rows have HP 1, BP 1 and weapon item 115. This one rewards EXP 30 with
        // GOLD 0.
        String monData2 = "INSERT INTO MON VALUES (99,91,0,'Expボックス',1,1,4,4,3,3,30,0,31,0,31,0,115,0,0,0,0);";
        db.execSQL(monData2);
        // The mirror of the previous row: GOLD 30 and EXP 0.
        String monData3 = "INSERT INTO MON VALUES (99,92,0,'ゴールドボックス',1,1,4,4,3,3,0,30,31,0,31,0,115,0,0,0,0);";
        db.execSQL(monData3);
        // EXP, GOLD and both drop rates are 0 here, so none of MON's reward columns carries a
        // reward for this row.
        String monData4 = "INSERT INTO MON VALUES (99,93,0,'ジュエルボックス',1,1,4,4,3,3,0,0,31,0,31,0,115,0,0,0,0);";
        db.execSQL(monData4);

        // The STAGE 1 group, NUM 1 to 12. Every row in it has EXP, GOLD and both drop rates 0, and
        // ITEM_ID holds items from the 69 to 87 range. Weapon slots hold one item of each family
        // at the same tier: 1, 11 and 21 here.
        String monData5 = "INSERT INTO MON VALUES (1,1,0,'シルメル',50,20,5,5,4,4,0,0,69,0,31,0,1,11,21,0,0);";
        db.execSQL(monData5);
        String monData6 = "INSERT INTO MON VALUES (1,2,0,'ユイス',55,20,5,5,4,4,0,0,70,0,31,0,2,12,22,0,0);";
        db.execSQL(monData6);
        String monData7 = "INSERT INTO MON VALUES (1,3,0,'コルトゥ',60,20,6,6,4,4,0,0,71,0,31,0,3,13,23,0,0);";
        db.execSQL(monData7);
        String monData8 = "INSERT INTO MON VALUES (1,4,0,'ウィド',65,20,6,6,4,4,0,0,73,0,31,0,4,14,24,0,0);";
        db.execSQL(monData8);
        String monData9 = "INSERT INTO MON VALUES (1,5,0,'シルディア',70,20,7,7,4,4,0,0,72,0,31,0,5,15,25,0,0);";
        db.execSQL(monData9);
        String monData10 = "INSERT INTO MON VALUES (1,6,0,'ティレア',75,20,7,7,4,4,0,0,87,0,31,0,6,16,26,0,0);";
        db.execSQL(monData10);
        // NUM 7 carries KIND 7 items 117, 118 and 119 in place of the three-family weapon set the
        // earlier STAGE 1 rows use.
        String monData11 = "INSERT INTO MON VALUES (1,7,0,'リム',80,20,8,8,4,4,0,0,74,0,31,0,117,118,119,0,0);";
        db.execSQL(monData11);
        // From NUM 8 the STAGE 1 rows carry BOSS values 1, 2, 3, 4 and then 5 (on the row inserted
        // last, NUM 12), and add a fourth weapon.
        String monData12 = "INSERT INTO MON VALUES (1,8,1,'アミラ',85,20,8,8,4,4,0,0,75,0,31,0,8,18,28,7,0);";
        db.execSQL(monData12);
        String monData13 = "INSERT INTO MON VALUES (1,9,2,'ラティ',90,20,9,9,4,4,0,0,86,0,31,0,9,19,29,18,0);";
        db.execSQL(monData13);
        String monData14 = "INSERT INTO MON VALUES (1,10,3,'シルディア',100,20,10,10,4,4,0,0,76,0,31,0,10,20,30,29,0);";
        db.execSQL(monData14);
        String monData15 = "INSERT INTO MON VALUES (1,11,4,'領主',120,30,12,12,5,5,0,0,77,0,31,0,93,100,110,118,0);";
        db.execSQL(monData15);

        // STAGE 11 monsters, in MON column order: HP 15, BP 10, the four stats, EXP 3, GOLD 3,
        // drop item 31 at rate 18, drop item 51 at rate 5 and one weapon, item 11.
        String monData16 = "INSERT INTO MON VALUES (11,1,0,'ゴブリン剣士',15,10,4,3,3,3,3,3,31,18,51,5,11,0,0,0,0);";
        db.execSQL(monData16);
        String monData17 = "INSERT INTO MON VALUES (11,2,0,'ミニライダー',18,10,4,4,3,3,3,3,34,18,54,5,1,0,0,0,0);";
        db.execSQL(monData17);
        // Last row of STAGE 11, BOSS 1, with higher HP (30) and rewards (5 and 5) and KIND 7 item
        // 120 as its only weapon.
        String monData18 = "INSERT INTO MON VALUES (11,3,1,'ワイバーン',30,15,4,4,5,5,5,5,21,18,57,5,120,0,0,0,0);";
        db.execSQL(monData18);

        // STAGE 12 monsters. The second drop slot varies here (2, 12, 43), so it is not limited to
        // accessories.
        String monData19 = "INSERT INTO MON VALUES (12,1,0,'猿戦士',15,10,3,3,4,3,3,3,31,18,2,5,1,0,0,0,0);";
        db.execSQL(monData19);
        String monData20 = "INSERT INTO MON VALUES (12,2,0,'レッサー剣士',20,10,3,3,4,3,4,4,34,18,12,5,1,11,0,0,0);";
        db.execSQL(monData20);
        String monData21 = "INSERT INTO MON VALUES (12,3,1,'ボス猿',30,15,5,4,6,5,5,5,42,18,43,5,1,2,0,0,0);";
        db.execSQL(monData21);

        String monData22 = "INSERT INTO MON VALUES (13,1,0,'ワーウルフ',15,12,4,3,4,3,4,3,31,18,51,5,1,11,0,0,0);";
        db.execSQL(monData22);
        String monData23 = "INSERT INTO MON VALUES (13,2,0,'ワーホワイト',20,12,3,3,4,3,4,3,34,18,54,5,89,11,94,0,0);";
        db.execSQL(monData23);
        // The STAGE 13 group ends with BOSS 2 instead of 1; the value is not the same for every
        // group's last row.
        String monData24 = "INSERT INTO MON VALUES (13,3,2,'さそりレディ',35,15,6,4,5,5,5,6,2,18,3,5,1,2,95,0,0);";
        db.execSQL(monData24);

        String monData25 = "INSERT INTO MON VALUES (14,1,0,'精霊戦士',20,12,3,4,3,3,3,4,31,18,66,5,2,89,0,0,0);";
        db.execSQL(monData25);
        String monData26 = "INSERT INTO MON VALUES (14,2,0,'ソードダンサー',20,12,4,3,3,3,3,4,34,18,57,5,11,11,0,0,0);";
        db.execSQL(monData26);
        // A row whose weapons are KIND 7 items 117 and 102 instead of weapon-family items.
        String monData27 = "INSERT INTO MON VALUES (14,3,0,'見習い魔女',18,13,3,3,5,5,5,4,66,18,60,5,117,102,0,0,0);";
        db.execSQL(monData27);
        String monData28 = "INSERT INTO MON VALUES (14,4,2,'さすらいの剣士',40,13,6,5,5,5,6,5,12,18,13,5,12,11,2,0,0);";
        db.execSQL(monData28);

        String monData29 = "INSERT INTO MON VALUES (15,1,0,'サイサイ',25,13,4,4,4,3,4,3,31,18,63,5,1,2,0,0,0);";
        db.execSQL(monData29);
        String monData30 = "INSERT INTO MON VALUES (15,2,0,'ケンタウロス兵',28,15,4,4,4,3,4,3,60,18,66,5,95,0,0,0,0);";
        db.execSQL(monData30);
        String monData31 = "INSERT INTO MON VALUES (15,3,0,'ホースマン',30,15,4,4,4,4,4,4,42,18,22,5,21,0,0,0,0);";
        db.execSQL(monData31);
        String monData32 = "INSERT INTO MON VALUES (15,4,3,'アーディ',60,20,6,5,4,4,7,7,22,18,23,5,2,12,22,0,0);";
        db.execSQL(monData32);

        String monData33 = "INSERT INTO MON VALUES (21,1,0,'スカルソードマン',25,12,4,3,3,3,3,3,31,16,51,4,12,11,0,0,0);";
        db.execSQL(monData33);
        String monData34 = "INSERT INTO MON VALUES (21,2,0,'スカルアーチャー',20,13,3,4,3,3,3,3,34,16,54,4,89,94,0,0,0);";
        db.execSQL(monData34);
        String monData35 = "INSERT INTO MON VALUES (21,3,1,'ボーンデッド',50,16,4,6,4,4,5,5,60,16,57,4,12,11,22,21,0);";
        db.execSQL(monData35);

        String monData36 = "INSERT INTO MON VALUES (22,1,0,'死神見習い',25,13,3,4,4,3,3,3,13,16,3,4,94,105,0,0,0);";
        db.execSQL(monData36);
        String monData37 = "INSERT INTO MON VALUES (22,2,0,'堕天使',25,13,4,3,4,3,3,3,31,16,14,4,111,23,1,0,0);";
        db.execSQL(monData37);
        String monData38 = "INSERT INTO MON VALUES (22,3,1,'人さらい',50,17,4,6,5,4,5,5,43,16,44,4,101,3,2,1,0);";
        db.execSQL(monData38);

        String monData39 = "INSERT INTO MON VALUES (23,1,0,'ガイコツ魔術師',20,14,3,3,4,3,3,3,34,16,32,4,117,102,0,0,0);";
        db.execSQL(monData39);
        String monData40 = "INSERT INTO MON VALUES (23,2,0,'中級魔術師',20,14,3,3,4,3,3,3,34,16,35,4,118,102,0,0,0);";
        db.execSQL(monData40);
        String monData41 = "INSERT INTO MON VALUES (23,3,0,'中級魔術師',20,14,3,3,4,3,3,3,34,16,32,4,119,102,0,0,0);";
        db.execSQL(monData41);
        // STAGE 23 ends with a BOSS 2 row carrying all three of items 117, 118 and 119, like the
        // other spellcaster rows.
        String monData42 = "INSERT INTO MON VALUES (23,4,2,'大魔術師',50,18,3,5,5,4,6,6,4,16,5,4,117,118,119,0,0);";
        db.execSQL(monData42);

        String monData43 = "INSERT INTO MON VALUES (24,1,0,'スケルトンナイト',25,13,4,4,3,3,3,3,13,16,14,4,13,12,11,2,0);";
        db.execSQL(monData43);
        String monData44 = "INSERT INTO MON VALUES (24,2,0,'背負いグール',25,14,4,4,3,3,3,3,3,16,32,4,3,2,1,0,0);";
        db.execSQL(monData44);
        String monData45 = "INSERT INTO MON VALUES (24,3,0,'墓あさり',30,14,4,3,3,3,3,3,43,16,44,4,112,22,0,0,0);";
        db.execSQL(monData45);
        String monData46 = "INSERT INTO MON VALUES (24,4,2,'紅き屍の騎士',60,19,6,6,5,5,6,6,14,16,15,4,14,13,2,0,0);";
        db.execSQL(monData46);

        String monData47 = "INSERT INTO MON VALUES (25,1,0,'ボーンレッド',30,14,4,4,3,3,3,3,31,16,35,4,23,3,0,0,0);";
        db.execSQL(monData47);
        String monData48 = "INSERT INTO MON VALUES (25,2,0,'徘徊ミイラ',35,14,4,4,3,3,3,3,34,16,32,4,106,22,0,0,0);";
        db.execSQL(monData48);
        String monData49 = "INSERT INTO MON VALUES (25,3,0,'墓場の女王',40,15,4,5,4,4,4,4,44,16,34,4,118,103,3,0,0);";
        db.execSQL(monData49);
        String monData50 = "INSERT INTO MON VALUES (25,4,0,'紅き屍の女王',40,15,4,5,4,4,4,4,52,16,45,4,117,103,13,0,0);";
        db.execSQL(monData50);
        String monData51 = "INSERT INTO MON VALUES (25,5,3,'ヘル',70,20,7,7,7,7,8,8,24,16,25,4,4,14,24,0,0);";
        db.execSQL(monData51);

        String monData52 = "INSERT INTO MON VALUES (31,1,0,'戦士男',30,15,4,5,4,3,3,3,32,14,35,3,14,13,12,11,0);";
        db.execSQL(monData52);
        String monData53 = "INSERT INTO MON VALUES (31,2,0,'戦士女',25,15,4,5,4,3,3,3,32,14,52,3,24,23,22,21,0);";
        db.execSQL(monData53);
        // A BOSS 1 row using all five weapon slots, with items 5, 4, 3, 2 and 1.
        String monData54 = "INSERT INTO MON VALUES (31,3,1,'盗賊',50,18,4,6,8,8,6,6,5,14,6,3,5,4,3,2,1);";
        db.execSQL(monData54);

        String monData55 = "INSERT INTO MON VALUES (32,1,0,'魔術師（女）',30,15,3,4,4,3,3,3,35,14,32,3,117,103,0,0,0);";
        db.execSQL(monData55);
        String monData56 = "INSERT INTO MON VALUES (32,2,0,'呪術師',30,15,3,4,4,3,3,3,35,14,35,3,118,103,0,0,0);";
        db.execSQL(monData56);
        String monData57 = "INSERT INTO MON VALUES (32,3,0,'老術師',30,15,3,4,4,4,4,4,55,14,55,3,119,103,0,0,0);";
        db.execSQL(monData57);
        String monData58 = "INSERT INTO MON VALUES (32,4,1,'蜘蛛の女王',65,19,6,6,6,5,6,6,45,14,46,3,15,117,118,119,0);";
        db.execSQL(monData58);

        String monData59 = "INSERT INTO MON VALUES (33,1,0,'重戦士',35,13,4,6,3,3,3,3,32,14,32,3,107,95,0,0,0);";
        db.execSQL(monData59);
        String monData60 = "INSERT INTO MON VALUES (33,2,0,'重騎士',35,13,4,5,3,3,3,3,32,14,35,3,15,13,0,0,0);";
        db.execSQL(monData60);
        String monData61 = "INSERT INTO MON VALUES (33,3,0,'聖騎士',35,13,4,5,3,3,4,4,25,14,58,3,97,96,0,0,0);";
        db.execSQL(monData61);
        String monData62 = "INSERT INTO MON VALUES (33,4,2,'闘牛',70,16,7,6,5,4,6,6,26,14,27,3,26,25,24,0,0);";
        db.execSQL(monData62);

        String monData63 = "INSERT INTO MON VALUES (34,1,0,'炎の戦士',45,14,4,5,4,3,4,4,35,14,32,3,16,117,0,0,0);";
        db.execSQL(monData63);
        String monData64 = "INSERT INTO MON VALUES (34,2,0,'雷の戦士',45,14,4,5,4,3,4,4,35,14,35,3,15,101,0,0,0);";
        db.execSQL(monData64);
        String monData65 = "INSERT INTO MON VALUES (34,3,0,'精霊使い',40,15,3,4,5,3,4,4,35,14,61,3,121,111,0,0,0);";
        db.execSQL(monData65);
        String monData66 = "INSERT INTO MON VALUES (34,4,0,'死霊使い',40,15,3,4,5,3,4,4,35,14,64,3,122,111,0,0,0);";
        db.execSQL(monData66);
        String monData67 = "INSERT INTO MON VALUES (34,5,2,'放浪の戦士',70,20,7,7,7,5,7,7,16,14,17,3,116,16,101,0,0);";
        db.execSQL(monData67);

        String monData68 = "INSERT INTO MON VALUES (35,1,0,'パラスアテネ',45,15,4,5,4,3,4,4,61,14,32,3,15,91,90,0,0);";
        db.execSQL(monData68);
        String monData69 = "INSERT INTO MON VALUES (35,2,0,'伝説の騎士',45,15,4,6,3,3,4,4,32,14,35,3,25,15,24,0,0);";
        db.execSQL(monData69);
        String monData70 = "INSERT INTO MON VALUES (35,3,0,'ソードライオン',45,15,4,5,4,3,4,4,58,14,32,3,15,14,13,12,0);";
        db.execSQL(monData70);
        String monData71 = "INSERT INTO MON VALUES (35,4,0,'スピアナイト',45,15,4,5,4,3,4,4,35,14,67,3,97,96,95,0,0);";
        db.execSQL(monData71);
        String monData72 = "INSERT INTO MON VALUES (35,5,3,'レイクルド',80,21,7,8,7,7,9,9,6,14,7,3,6,16,26,15,0);";
        db.execSQL(monData72);

        String monData73 = "INSERT INTO MON VALUES (41,1,0,'ケンタウロス',40,15,4,5,4,3,4,4,32,12,33,2,91,90,89,0,0);";
        db.execSQL(monData73);
        String monData74 = "INSERT INTO MON VALUES (41,2,0,'巨猪',45,15,4,5,4,3,4,4,35,12,36,2,108,107,106,0,0);";
        db.execSQL(monData74);
        String monData75 = "INSERT INTO MON VALUES (41,3,0,'ボウガンネコ',40,15,3,5,4,3,4,4,32,12,7,2,91,6,5,0,0);";
        db.execSQL(monData75);
        String monData76 = "INSERT INTO MON VALUES (41,4,1,'司祭',70,20,4,5,5,4,7,7,47,12,48,2,117,118,104,0,0);";
        db.execSQL(monData76);

        String monData77 = "INSERT INTO MON VALUES (42,1,0,'ケンタウロス騎士',45,14,4,5,4,3,4,4,32,12,33,2,98,97,96,0,0);";
        db.execSQL(monData77);
        String monData78 = "INSERT INTO MON VALUES (42,2,0,'ケンタウロス兵',45,15,4,6,4,3,4,4,35,12,36,2,98,26,25,0,0);";
        db.execSQL(monData78);
        String monData79 = "INSERT INTO MON VALUES (42,3,0,'ケンタウロス将軍',45,15,4,5,4,3,4,4,26,12,33,2,26,16,15,0,0);";
        db.execSQL(monData79);
        String monData80 = "INSERT INTO MON VALUES (42,4,1,'闇の戦士',75,20,6,7,6,4,7,7,27,12,36,2,27,120,0,0,0);";
        db.execSQL(monData80);

        String monData81 = "INSERT INTO MON VALUES (43,1,0,'ナーガ',45,12,4,5,4,3,4,4,32,12,33,2,6,5,91,0,0);";
        db.execSQL(monData81);
        String monData82 = "INSERT INTO MON VALUES (43,2,0,'ナーガ',45,13,4,5,4,3,4,4,35,12,36,2,26,25,111,0,0);";
        db.execSQL(monData82);
        String monData83 = "INSERT INTO MON VALUES (43,3,0,'メドゥーサ',45,14,4,5,4,3,4,4,7,12,8,2,7,6,94,0,0);";
        db.execSQL(monData83);
        String monData84 = "INSERT INTO MON VALUES (43,4,0,'メドゥーサ',45,15,4,5,4,3,4,4,52,12,33,2,27,98,94,0,0);";
        db.execSQL(monData84);
        // The last weapon slot here holds 101, a KIND 7 item, after four weapon-family items.
        String monData85 = "INSERT INTO MON VALUES (43,5,2,'デビル樹木',80,20,6,6,6,5,7,7,18,12,19,2,18,17,27,7,101);";
        db.execSQL(monData85);

        String monData86 = "INSERT INTO MON VALUES (44,1,0,'サイクロプス',50,10,5,4,4,3,4,4,32,12,36,2,109,0,0,0,0);";
        db.execSQL(monData86);
        String monData87 = "INSERT INTO MON VALUES (44,2,0,'ライオン戦士',45,12,4,5,4,3,4,4,58,12,36,2,17,16,15,0,0);";
        db.execSQL(monData87);
        String monData88 = "INSERT INTO MON VALUES (44,3,0,'ゼブラガード',45,13,4,5,4,3,4,4,32,12,33,2,27,98,26,0,0);";
        db.execSQL(monData88);
        // Both used weapon slots list item 108.
        String monData89 = "INSERT INTO MON VALUES (44,4,0,'マーメイド',45,14,4,6,3,3,4,4,35,12,28,2,108,108,0,0,0);";
        db.execSQL(monData89);
        String monData90 = "INSERT INTO MON VALUES (44,5,2,'重竜騎士',85,18,7,8,6,4,7,7,28,12,29,2,28,27,26,0,0);";
        db.execSQL(monData90);

        String monData91 = "INSERT INTO MON VALUES (45,1,0,'ミノタウロス',50,13,5,5,4,3,4,4,32,12,33,2,27,112,109,0,0);";
        db.execSQL(monData91);
        String monData92 = "INSERT INTO MON VALUES (45,2,0,'南海の女戦士',45,14,4,6,4,3,4,4,35,12,36,2,97,101,91,0,0);";
        db.execSQL(monData92);
        String monData93 = "INSERT INTO MON VALUES (45,3,0,'ゾウジェネラル',50,14,5,5,4,3,5,4,32,12,33,2,17,16,112,0,0);";
        db.execSQL(monData93);
        String monData94 = "INSERT INTO MON VALUES (45,4,0,'竜の司祭',50,15,4,6,4,4,4,5,48,12,18,2,117,120,16,0,0);";
        db.execSQL(monData94);
        String monData95 = "INSERT INTO MON VALUES (45,5,3,'カルラ',90,23,8,8,8,8,9,9,8,12,9,2,8,18,28,7,0);";
        db.execSQL(monData95);

        // STAGE 5x rows drop at the lowest rates of the first five areas: 10 and 1.
        String monData96 = "INSERT INTO MON VALUES (51,1,0,'天使',50,13,5,7,4,3,5,5,31,10,33,1,109,108,0,0,0);";
        db.execSQL(monData96);
        String monData97 = "INSERT INTO MON VALUES (51,2,0,'天使さん',50,14,5,6,4,3,5,5,32,10,36,1,92,91,90,0,0);";
        db.execSQL(monData97);
        String monData98 = "INSERT INTO MON VALUES (51,3,0,'聖石',40,15,5,6,5,5,7,5,33,10,53,1,118,0,0,0,0);";
        db.execSQL(monData98);
        String monData99 = "INSERT INTO MON VALUES (51,4,1,'トール',80,20,8,8,7,6,10,10,40,10,29,1,110,119,0,0,0);";
        db.execSQL(monData99);

        String monData100 = "INSERT INTO MON VALUES (52,1,0,'闇天使',50,13,5,7,4,3,5,5,34,10,33,1,109,94,111,0,0);";
        db.execSQL(monData100);
        String monData101 = "INSERT INTO MON VALUES (52,2,0,'闇天使さん',50,14,5,6,4,3,5,5,35,10,36,1,92,101,111,0,0);";
        db.execSQL(monData101);
        String monData102 = "INSERT INTO MON VALUES (52,3,0,'闇石',40,15,5,6,5,5,7,5,36,10,56,1,118,115,0,0,0);";
        db.execSQL(monData102);
        String monData103 = "INSERT INTO MON VALUES (52,4,1,'オーディン',80,20,8,8,7,6,10,10,40,10,19,1,100,101,92,0,0);";
        db.execSQL(monData103);

        String monData104 = "INSERT INTO MON VALUES (53,1,0,'魔界戦士',55,14,6,6,5,4,6,6,36,10,33,1,99,97,98,101,0);";
        db.execSQL(monData104);
        String monData105 = "INSERT INTO MON VALUES (53,2,0,'天界戦士',55,14,6,6,5,4,6,6,33,10,36,1,18,92,17,0,0);";
        db.execSQL(monData105);
        String monData106 = "INSERT INTO MON VALUES (53,3,0,'男魔界戦士',55,15,6,6,5,4,6,6,49,10,59,1,19,16,101,0,0);";
        db.execSQL(monData106);
        String monData107 = "INSERT INTO MON VALUES (53,4,2,'地獄神',90,20,8,8,8,6,11,11,20,10,33,1,20,19,29,92,0);";
        db.execSQL(monData107);

        String monData108 = "INSERT INTO MON VALUES (54,1,0,'男天界戦士',55,14,6,7,5,5,6,6,33,10,36,1,18,28,17,27,0);";
        db.execSQL(monData108);
        String monData109 = "INSERT INTO MON VALUES (54,2,0,'天界の天使',55,14,6,7,5,5,6,6,59,10,62,1,99,9,98,8,0);";
        db.execSQL(monData109);
        String monData110 = "INSERT INTO MON VALUES (54,3,0,'ワルキューレ',55,15,6,7,5,5,6,6,62,10,33,1,9,29,18,92,0);";
        db.execSQL(monData110);
        String monData111 = "INSERT INTO MON VALUES (54,4,0,'フェザーナイト',55,15,6,7,5,5,6,6,65,10,50,1,19,29,92,18,17);";
        db.execSQL(monData111);
        String monData112 = "INSERT INTO MON VALUES (54,5,2,'天上神',95,20,8,9,8,7,11,11,10,10,68,1,10,9,19,29,93);";
        db.execSQL(monData112);

        String monData113 = "INSERT INTO MON VALUES (55,1,0,'セイントドラゴン',60,15,7,7,6,6,7,7,53,10,40,1,120,121,0,0,0);";
        db.execSQL(monData113);
        String monData114 = "INSERT INTO MON VALUES (55,2,0,'聖竜',60,15,7,7,6,6,7,7,56,10,40,1,121,122,0,0,0);";
        db.execSQL(monData114);
        String monData115 = "INSERT INTO MON VALUES (55,3,0,'神竜',60,15,7,7,6,6,7,7,59,10,40,1,120,121,122,0,0);";
        db.execSQL(monData115);
        String monData116 = "INSERT INTO MON VALUES (55,4,3,'ソラ',100,25,10,10,10,10,12,12,30,10,50,1,30,20,10,29,19);";
        db.execSQL(monData116);

        // STAGE 61 to 67 rows and the twelfth STAGE 1 row are also inserted by onUpgrade with
        // identical values. Drop rates restart higher here, at 40 and 8, and fall by 5 and 1 per
        // group.
        String monData117 = "INSERT INTO MON VALUES (61,1,0,'ワイバーン',60,20,9,9,5,5,6,6,33,40,53,8,120,0,0,0,0);";
        db.execSQL(monData117);
        String monData118 = "INSERT INTO MON VALUES (61,2,0,'ボス猿',60,19,10,9,6,5,6,5,36,40,10,8,10,9,8,7,6);";
        db.execSQL(monData118);
        String monData119 = "INSERT INTO MON VALUES (61,3,0,'さそりレディ',70,20,11,9,5,5,6,6,39,40,65,8,10,99,161,92,0);";
        db.execSQL(monData119);
        String monData120 = "INSERT INTO MON VALUES (61,4,0,'さすらいの剣士',80,21,11,10,5,5,7,5,40,40,20,8,20,10,19,18,0);";
        db.execSQL(monData120);
        String monData121 = "INSERT INTO MON VALUES (61,5,0,'ドラゴン',80,22,11,10,5,5,8,6,53,40,153,8,120,117,0,0,0);";
        db.execSQL(monData121);
        // The STAGE 61 boss drops items 148 and 155 at rates 30 and 7, both from the 142 to 160
        // range added for these stages.
        String monData122 = "INSERT INTO MON VALUES (61,6,3,'アーディ',120,25,12,12,4,4,9,7,148,30,155,7,142,145,148,30,20);";
        db.execSQL(monData122);

        String monData123 = "INSERT INTO MON VALUES (62,1,0,'ボーンデッド',80,21,9,11,4,4,6,5,33,35,30,7,162,145,148,0,0);";
        db.execSQL(monData123);
        String monData124 = "INSERT INTO MON VALUES (62,2,0,'人さらい',80,22,9,11,5,4,6,5,36,35,68,7,93,161,142,10,0);";
        db.execSQL(monData124);
        String monData125 = "INSERT INTO MON VALUES (62,3,0,'大魔術師',80,23,8,10,5,4,7,5,40,35,56,7,117,118,119,0,0);";
        db.execSQL(monData125);
        String monData126 = "INSERT INTO MON VALUES (62,4,0,'紅き屍の騎士',100,22,11,11,5,5,7,6,39,35,50,7,145,148,100,20,0);";
        db.execSQL(monData126);
        String monData127 = "INSERT INTO MON VALUES (62,5,0,'大魔道士',100,24,11,11,5,5,8,7,56,35,153,7,117,118,119,0,0);";
        db.execSQL(monData127);
        String monData128 = "INSERT INTO MON VALUES (62,6,3,'ヘル',130,27,13,13,7,7,9,8,142,25,143,6,143,142,145,93,148);";
        db.execSQL(monData128);

        String monData129 = "INSERT INTO MON VALUES (63,1,0,'盗賊',80,23,9,11,8,8,6,6,9,30,10,6,142,10,9,8,7);";
        db.execSQL(monData129);
        String monData130 = "INSERT INTO MON VALUES (63,2,0,'蜘蛛の女王',90,24,11,11,6,5,7,5,19,30,56,6,93,117,118,119,162);";
        db.execSQL(monData130);
        String monData131 = "INSERT INTO MON VALUES (63,3,0,'闘牛',100,21,12,11,5,4,7,6,29,30,148,6,148,110,30,29,0);";
        db.execSQL(monData131);
        String monData132 = "INSERT INTO MON VALUES (63,4,0,'放浪の戦士',100,22,12,12,7,5,7,5,59,30,20,6,116,145,20,19,0);";
        db.execSQL(monData132);
        String monData133 = "INSERT INTO MON VALUES (63,5,0,'暗黒剣士',100,24,12,12,7,5,8,7,62,30,156,6,100,145,148,20,142);";
        db.execSQL(monData133);
        String monData134 = "INSERT INTO MON VALUES (63,6,3,'レイクルド',140,29,14,14,7,7,10,9,145,20,146,5,146,145,148,20,142);";
        db.execSQL(monData134);

        String monData135 = "INSERT INTO MON VALUES (64,1,0,'司祭',80,22,9,10,5,4,7,7,56,25,56,5,117,118,163,0,0);";
        db.execSQL(monData135);
        String monData136 = "INSERT INTO MON VALUES (64,2,0,'闇の戦士',90,23,11,12,6,4,7,6,68,25,148,5,148,120,30,161,0);";
        db.execSQL(monData136);
        String monData137 = "INSERT INTO MON VALUES (64,3,0,'デビル樹木',100,24,11,11,6,5,6,7,10,25,142,5,20,19,30,10,93);";
        db.execSQL(monData137);
        String monData138 = "INSERT INTO MON VALUES (64,4,0,'重竜騎士',110,22,12,13,6,4,7,7,30,25,151,5,148,30,29,28,0);";
        db.execSQL(monData138);
        String monData139 = "INSERT INTO MON VALUES (64,5,0,'ベルゼバブ',110,25,12,13,6,4,8,8,20,25,157,5,145,20,19,100,162);";
        db.execSQL(monData139);
        String monData140 = "INSERT INTO MON VALUES (64,6,3,'カルラ',150,30,15,15,8,8,10,9,158,15,149,4,149,148,145,142,110);";
        db.execSQL(monData140);

        String monData141 = "INSERT INTO MON VALUES (65,1,0,'トール',90,25,13,13,7,6,7,7,148,20,148,4,110,119,148,0,0);";
        db.execSQL(monData141);
        String monData142 = "INSERT INTO MON VALUES (65,2,0,'オーディン',90,25,13,13,7,6,8,6,145,20,145,4,100,101,93,162,0);";
        db.execSQL(monData142);
        String monData143 = "INSERT INTO MON VALUES (65,3,0,'地獄神',110,26,13,13,8,6,8,7,142,20,155,4,145,20,148,30,0);";
        db.execSQL(monData143);
        String monData144 = "INSERT INTO MON VALUES (65,4,0,'天上神',120,26,13,14,8,7,8,7,50,20,156,4,142,162,100,145,93);";
        db.execSQL(monData144);
        String monData145 = "INSERT INTO MON VALUES (65,5,0,'フェニックス',120,27,10,10,8,7,9,8,53,20,153,4,120,117,0,0,0);";
        db.execSQL(monData145);
        String monData146 = "INSERT INTO MON VALUES (65,6,3,'ソラ',160,32,16,16,10,10,10,9,151,10,147,4,147,145,100,148,142);";
        db.execSQL(monData146);

        String monData147 = "INSERT INTO MON VALUES (66,1,0,'ポセイさん',100,25,14,15,8,7,7,7,20,15,157,3,100,99,98,97,96);";
        db.execSQL(monData147);
        String monData148 = "INSERT INTO MON VALUES (66,2,0,'空族',100,26,15,14,15,7,8,6,56,15,154,3,145,20,19,148,30);";
        db.execSQL(monData148);
        String monData149 = "INSERT INTO MON VALUES (66,3,0,'ゴブリン弓戦車',110,27,13,16,8,7,7,7,10,15,53,3,161,93,92,91,161);";
        db.execSQL(monData149);
        String monData150 = "INSERT INTO MON VALUES (66,4,0,'剛獣',110,24,17,14,8,7,8,6,30,15,148,3,110,109,148,30,29);";
        db.execSQL(monData150);
        String monData151 = "INSERT INTO MON VALUES (66,5,0,'黒竜',110,25,11,11,8,7,9,7,40,15,151,3,120,121,122,118,0);";
        db.execSQL(monData151);
        // BOSS 4 appears only on this row of the STAGE 6x groups; the others end with 3 or 5.
        String monData152 = "INSERT INTO MON VALUES (66,6,4,'元領主',170,35,18,18,5,5,11,9,152,8,150,3,150,100,110,118,93);";
        db.execSQL(monData152);

        String monData153 = "INSERT INTO MON VALUES (67,1,0,'海の精霊王',129,31,15,15,8,7,8,6,40,10,153,2,122,122,100,93,162);";
        db.execSQL(monData153);
        String monData154 = "INSERT INTO MON VALUES (67,2,0,'火の精霊王',130,30,16,14,8,7,7,7,40,10,154,2,120,117,145,100,93);";
        db.execSQL(monData154);
        String monData155 = "INSERT INTO MON VALUES (67,3,0,'氷の精霊王',128,32,14,16,8,7,8,6,40,10,155,2,121,121,142,93,163);";
        db.execSQL(monData155);
        String monData156 = "INSERT INTO MON VALUES (67,4,0,'木の精霊王',127,33,15,15,8,7,7,7,40,10,156,2,118,118,19,29,163);";
        db.execSQL(monData156);
        String monData157 = "INSERT INTO MON VALUES (67,5,0,'風の精霊王',129,29,16,14,8,7,8,6,40,10,157,2,119,119,19,29,163);";
        db.execSQL(monData157);
        // The last ordinary group's boss: BOSS 5, drop rates 4 and 2, and five weapon slots filled
        // with items from the 143 to 149 range.
        String monData158 = "INSERT INTO MON VALUES (67,6,5,'暁の女神',180,40,20,20,5,5,12,10,159,4,144,2,144,143,146,149,147);";
        db.execSQL(monData158);

        // Twelfth STAGE 1 row, BOSS 5. Like the other STAGE 1 rows it gives no rewards; its weapon
        // slots hold items 144, 143, 147, 150 and 165.
        String monData159 = "INSERT INTO MON VALUES (1,12,5,'天空の女神',196,50,25,25,5,5,0,0,31,0,31,0,144,143,147,150,165);";
        db.execSQL(monData159);

        // Marks the transaction for commit. If any statement above throws, this line is not
        // reached, so endTransaction discards what was written.
        db.setTransactionSuccessful();
        // Ends the transaction begun at the top of the method and commits it, because
        // setTransactionSuccessful was called just before.
        db.endTransaction();
    }

	/**
	 * DBのバージョンアップ処理
	 * 旧バージョンと新バージョンの組み合わせごとに、アイテム・ステージ・EXP・モンのデータを更新する
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The helper passes DB_VERSION, currently 5, as newVersion. The blocks below run top to
		// bottom, and more than one may apply. From old version 1 the first, second and last
		// blocks run; from 2 the first and last; from 3 only the first; from 4 only the guarded
		// version-4 block. Any block that adds rows must keep its values in the same column order
		// as onCreate.
		Log.d("DBLog", "onUpgrade version [" + oldVersion + "]⇒[" + newVersion + "]");

		// 未所持の対象アイテムを店に並べる
		if((oldVersion == 1 || oldVersion == 2 || oldVersion == 3) &&
				(newVersion == 4 || newVersion == 5) ){
			// MISE_FLG の修正
			Cursor c = db.rawQuery("SELECT A.ID FROM ITEM A LEFT OUTER JOIN MOTIMONO B ON A.ID = B.ITEM_ID WHERE B.ID IS NULL AND A.ID IN(80, 81, 82, 83, 84, 85, 139, 169, 170) AND A.MISE_FLG = 0", null);
			// The query just above selects IDs from the listed set that still have MISE_FLG 0 and
			// no MOTIMONO row at all: the LEFT OUTER JOIN leaves B.ID null only for items nobody
			// owns. For example, item 82 with MISE_FLG 0 and no inventory row is returned, while
			// an item the player holds is skipped and keeps 0. IDs not yet in ITEM are not
			// returned; the insert blocks below run later.
			ItemData data = null;
			// Each returned ID appears once, because an unowned item joins to a single null row,
			// so each item is updated at most once.
			while(c.moveToNext()) {
				data = new ItemData();
				// Column 0 is A.ID, the only selected column.
				data.id = c.getInt(0);
				// One ContentValues per row sets just MISE_FLG. Other columns of the item are left
				// unchanged.
				ContentValues	values = new ContentValues();
				values.put("MISE_FLG", 1);
				// The where clause is built from an int read from the cursor, so it holds only
				// digits. The update touches the one ITEM row whose primary key matches.
				db.update("ITEM", values, "ID = " + data.id, null);
			}
			// Closes the cursor after the loop so it does not stay open while the later blocks
			// execute their statements.
			c.close();
		}

		// ステージの KODO_P の修正
		if(oldVersion == 1 && (newVersion == 2 || newVersion == 3 || newVersion == 4 || newVersion == 5) ){
			// For files still at version 1, resets KODO_P on stage IDs 37 to 75 to the values
			// onCreate seeds: 17, 19 and 22 for STAGE 33 to 35, 18 to 27 for STAGE 41 to 45, and
			// 22 to 35 for STAGE 51 to 55. Each UPDATE matches by ID, and STAGE.ID is not a key,
			// so duplicate IDs would all be updated.
			db.execSQL("UPDATE STAGE SET KODO_P = 17 WHERE ID = 37;");
			db.execSQL("UPDATE STAGE SET KODO_P = 17 WHERE ID = 38;");
			db.execSQL("UPDATE STAGE SET KODO_P = 17 WHERE ID = 39;");
			db.execSQL("UPDATE STAGE SET KODO_P = 19 WHERE ID = 40;");
			db.execSQL("UPDATE STAGE SET KODO_P = 19 WHERE ID = 41;");
			db.execSQL("UPDATE STAGE SET KODO_P = 19 WHERE ID = 42;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 43;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 44;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 45;");

			// IDs 46 to 60 are STAGE 41 to 45, three ranks each, set to 18, 20, 22, 24 and 27.
			db.execSQL("UPDATE STAGE SET KODO_P = 18 WHERE ID = 46;");
			db.execSQL("UPDATE STAGE SET KODO_P = 18 WHERE ID = 47;");
			db.execSQL("UPDATE STAGE SET KODO_P = 18 WHERE ID = 48;");
			db.execSQL("UPDATE STAGE SET KODO_P = 20 WHERE ID = 49;");
			db.execSQL("UPDATE STAGE SET KODO_P = 20 WHERE ID = 50;");
			db.execSQL("UPDATE STAGE SET KODO_P = 20 WHERE ID = 51;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 52;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 53;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 54;");
			db.execSQL("UPDATE STAGE SET KODO_P = 24 WHERE ID = 55;");
			db.execSQL("UPDATE STAGE SET KODO_P = 24 WHERE ID = 56;");
			db.execSQL("UPDATE STAGE SET KODO_P = 24 WHERE ID = 57;");
			db.execSQL("UPDATE STAGE SET KODO_P = 27 WHERE ID = 58;");
			db.execSQL("UPDATE STAGE SET KODO_P = 27 WHERE ID = 59;");
			db.execSQL("UPDATE STAGE SET KODO_P = 27 WHERE ID = 60;");

			// IDs 61 to 69 are STAGE 51 to 53, set to 22, 25 and 28.
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 61;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 62;");
			db.execSQL("UPDATE STAGE SET KODO_P = 22 WHERE ID = 63;");
			db.execSQL("UPDATE STAGE SET KODO_P = 25 WHERE ID = 64;");
			db.execSQL("UPDATE STAGE SET KODO_P = 25 WHERE ID = 65;");
			db.execSQL("UPDATE STAGE SET KODO_P = 25 WHERE ID = 66;");
			db.execSQL("UPDATE STAGE SET KODO_P = 28 WHERE ID = 67;");
			db.execSQL("UPDATE STAGE SET KODO_P = 28 WHERE ID = 68;");
			db.execSQL("UPDATE STAGE SET KODO_P = 28 WHERE ID = 69;");

			// IDs 70 to 75 are STAGE 54 and 55, set to 31 and 35. The version-1 path adds stages
			// 76 and up later in the method.
			db.execSQL("UPDATE STAGE SET KODO_P = 31 WHERE ID = 70;");
			db.execSQL("UPDATE STAGE SET KODO_P = 31 WHERE ID = 71;");
			db.execSQL("UPDATE STAGE SET KODO_P = 31 WHERE ID = 72;");
			db.execSQL("UPDATE STAGE SET KODO_P = 35 WHERE ID = 73;");
			db.execSQL("UPDATE STAGE SET KODO_P = 35 WHERE ID = 74;");
			db.execSQL("UPDATE STAGE SET KODO_P = 35 WHERE ID = 75;");
		}

		// Files at version 4 get the same additions as the last block, but only if they lack them.
		// The inserts into ITEM would fail on the primary key if item 142 already existed, and EXP
		// and STAGE have no key, so repeating the inserts would add duplicate rows there.
		if(oldVersion == 4 && newVersion == 5) {
			// ステージ76が未登録の場合のみ追加データを入れる
			Cursor stageCursor = db.rawQuery("SELECT COUNT(ID) FROM STAGE WHERE ID = 76", null);
			// COUNT returns exactly one row, so moveToLast always positions on it, even when the
			// count is 0.
			stageCursor.moveToLast();
			// Read as a long because COUNT's result is an integer of any size; 0 means no STAGE
			// row has ID 76.
			long stage76 = stageCursor.getLong(0);
			// The cursor is closed before any writes in this branch start.
			stageCursor.close();
			// アップデート：EXP
			if(stage76 == 0) {
				// Sets level 256 to 1940000, the figure onCreate seeds for that level. Levels 257
				// to 999 then follow the same linear rule of 380000 + (level − 100) × 10000.
				db.execSQL("UPDATE EXP SET EXP = 1940000 WHERE LEVEL = 256;");
				// Adds levels 257 to 1000 one statement at a time. These are the values onCreate
				// seeds for the same levels, except level 1000 at the end.
				db.execSQL("INSERT INTO EXP VALUES (257,1950000);");
				db.execSQL("INSERT INTO EXP VALUES (258,1960000);");
				db.execSQL("INSERT INTO EXP VALUES (259,1970000);");
				db.execSQL("INSERT INTO EXP VALUES (260,1980000);");
				db.execSQL("INSERT INTO EXP VALUES (261,1990000);");
				db.execSQL("INSERT INTO EXP VALUES (262,2000000);");
				db.execSQL("INSERT INTO EXP VALUES (263,2010000);");
				db.execSQL("INSERT INTO EXP VALUES (264,2020000);");
				db.execSQL("INSERT INTO EXP VALUES (265,2030000);");
				db.execSQL("INSERT INTO EXP VALUES (266,2040000);");
				db.execSQL("INSERT INTO EXP VALUES (267,2050000);");
				db.execSQL("INSERT INTO EXP VALUES (268,2060000);");
				db.execSQL("INSERT INTO EXP VALUES (269,2070000);");
				db.execSQL("INSERT INTO EXP VALUES (270,2080000);");
				db.execSQL("INSERT INTO EXP VALUES (271,2090000);");
				db.execSQL("INSERT INTO EXP VALUES (272,2100000);");
				db.execSQL("INSERT INTO EXP VALUES (273,2110000);");
				db.execSQL("INSERT INTO EXP VALUES (274,2120000);");
				db.execSQL("INSERT INTO EXP VALUES (275,2130000);");
				db.execSQL("INSERT INTO EXP VALUES (276,2140000);");
				db.execSQL("INSERT INTO EXP VALUES (277,2150000);");
				db.execSQL("INSERT INTO EXP VALUES (278,2160000);");
				db.execSQL("INSERT INTO EXP VALUES (279,2170000);");
				db.execSQL("INSERT INTO EXP VALUES (280,2180000);");
				db.execSQL("INSERT INTO EXP VALUES (281,2190000);");
				db.execSQL("INSERT INTO EXP VALUES (282,2200000);");
				db.execSQL("INSERT INTO EXP VALUES (283,2210000);");
				db.execSQL("INSERT INTO EXP VALUES (284,2220000);");
				db.execSQL("INSERT INTO EXP VALUES (285,2230000);");
				db.execSQL("INSERT INTO EXP VALUES (286,2240000);");
				db.execSQL("INSERT INTO EXP VALUES (287,2250000);");
				db.execSQL("INSERT INTO EXP VALUES (288,2260000);");
				db.execSQL("INSERT INTO EXP VALUES (289,2270000);");
				db.execSQL("INSERT INTO EXP VALUES (290,2280000);");
				db.execSQL("INSERT INTO EXP VALUES (291,2290000);");
				db.execSQL("INSERT INTO EXP VALUES (292,2300000);");
				db.execSQL("INSERT INTO EXP VALUES (293,2310000);");
				db.execSQL("INSERT INTO EXP VALUES (294,2320000);");
				db.execSQL("INSERT INTO EXP VALUES (295,2330000);");
				db.execSQL("INSERT INTO EXP VALUES (296,2340000);");
				db.execSQL("INSERT INTO EXP VALUES (297,2350000);");
				db.execSQL("INSERT INTO EXP VALUES (298,2360000);");
				db.execSQL("INSERT INTO EXP VALUES (299,2370000);");
				db.execSQL("INSERT INTO EXP VALUES (300,2380000);");
				db.execSQL("INSERT INTO EXP VALUES (301,2390000);");
				db.execSQL("INSERT INTO EXP VALUES (302,2400000);");
				db.execSQL("INSERT INTO EXP VALUES (303,2410000);");
				db.execSQL("INSERT INTO EXP VALUES (304,2420000);");
				db.execSQL("INSERT INTO EXP VALUES (305,2430000);");
				db.execSQL("INSERT INTO EXP VALUES (306,2440000);");
				db.execSQL("INSERT INTO EXP VALUES (307,2450000);");
				db.execSQL("INSERT INTO EXP VALUES (308,2460000);");
				db.execSQL("INSERT INTO EXP VALUES (309,2470000);");
				db.execSQL("INSERT INTO EXP VALUES (310,2480000);");
				db.execSQL("INSERT INTO EXP VALUES (311,2490000);");
				db.execSQL("INSERT INTO EXP VALUES (312,2500000);");
				db.execSQL("INSERT INTO EXP VALUES (313,2510000);");
				db.execSQL("INSERT INTO EXP VALUES (314,2520000);");
				db.execSQL("INSERT INTO EXP VALUES (315,2530000);");
				db.execSQL("INSERT INTO EXP VALUES (316,2540000);");
				db.execSQL("INSERT INTO EXP VALUES (317,2550000);");
				db.execSQL("INSERT INTO EXP VALUES (318,2560000);");
				db.execSQL("INSERT INTO EXP VALUES (319,2570000);");
				db.execSQL("INSERT INTO EXP VALUES (320,2580000);");
				db.execSQL("INSERT INTO EXP VALUES (321,2590000);");
				db.execSQL("INSERT INTO EXP VALUES (322,2600000);");
				db.execSQL("INSERT INTO EXP VALUES (323,2610000);");
				db.execSQL("INSERT INTO EXP VALUES (324,2620000);");
				db.execSQL("INSERT INTO EXP VALUES (325,2630000);");
				db.execSQL("INSERT INTO EXP VALUES (326,2640000);");
				db.execSQL("INSERT INTO EXP VALUES (327,2650000);");
				db.execSQL("INSERT INTO EXP VALUES (328,2660000);");
				db.execSQL("INSERT INTO EXP VALUES (329,2670000);");
				db.execSQL("INSERT INTO EXP VALUES (330,2680000);");
				db.execSQL("INSERT INTO EXP VALUES (331,2690000);");
				db.execSQL("INSERT INTO EXP VALUES (332,2700000);");
				db.execSQL("INSERT INTO EXP VALUES (333,2710000);");
				db.execSQL("INSERT INTO EXP VALUES (334,2720000);");
				db.execSQL("INSERT INTO EXP VALUES (335,2730000);");
				db.execSQL("INSERT INTO EXP VALUES (336,2740000);");
				db.execSQL("INSERT INTO EXP VALUES (337,2750000);");
				db.execSQL("INSERT INTO EXP VALUES (338,2760000);");
				db.execSQL("INSERT INTO EXP VALUES (339,2770000);");
				db.execSQL("INSERT INTO EXP VALUES (340,2780000);");
				db.execSQL("INSERT INTO EXP VALUES (341,2790000);");
				db.execSQL("INSERT INTO EXP VALUES (342,2800000);");
				db.execSQL("INSERT INTO EXP VALUES (343,2810000);");
				db.execSQL("INSERT INTO EXP VALUES (344,2820000);");
				db.execSQL("INSERT INTO EXP VALUES (345,2830000);");
				db.execSQL("INSERT INTO EXP VALUES (346,2840000);");
				db.execSQL("INSERT INTO EXP VALUES (347,2850000);");
				db.execSQL("INSERT INTO EXP VALUES (348,2860000);");
				db.execSQL("INSERT INTO EXP VALUES (349,2870000);");
				db.execSQL("INSERT INTO EXP VALUES (350,2880000);");
				db.execSQL("INSERT INTO EXP VALUES (351,2890000);");
				db.execSQL("INSERT INTO EXP VALUES (352,2900000);");
				db.execSQL("INSERT INTO EXP VALUES (353,2910000);");
				db.execSQL("INSERT INTO EXP VALUES (354,2920000);");
				db.execSQL("INSERT INTO EXP VALUES (355,2930000);");
				db.execSQL("INSERT INTO EXP VALUES (356,2940000);");
				db.execSQL("INSERT INTO EXP VALUES (357,2950000);");
				db.execSQL("INSERT INTO EXP VALUES (358,2960000);");
				db.execSQL("INSERT INTO EXP VALUES (359,2970000);");
				db.execSQL("INSERT INTO EXP VALUES (360,2980000);");
				db.execSQL("INSERT INTO EXP VALUES (361,2990000);");
				db.execSQL("INSERT INTO EXP VALUES (362,3000000);");
				db.execSQL("INSERT INTO EXP VALUES (363,3010000);");
				db.execSQL("INSERT INTO EXP VALUES (364,3020000);");
				db.execSQL("INSERT INTO EXP VALUES (365,3030000);");
				db.execSQL("INSERT INTO EXP VALUES (366,3040000);");
				db.execSQL("INSERT INTO EXP VALUES (367,3050000);");
				db.execSQL("INSERT INTO EXP VALUES (368,3060000);");
				db.execSQL("INSERT INTO EXP VALUES (369,3070000);");
				db.execSQL("INSERT INTO EXP VALUES (370,3080000);");
				db.execSQL("INSERT INTO EXP VALUES (371,3090000);");
				db.execSQL("INSERT INTO EXP VALUES (372,3100000);");
				db.execSQL("INSERT INTO EXP VALUES (373,3110000);");
				db.execSQL("INSERT INTO EXP VALUES (374,3120000);");
				db.execSQL("INSERT INTO EXP VALUES (375,3130000);");
				db.execSQL("INSERT INTO EXP VALUES (376,3140000);");
				db.execSQL("INSERT INTO EXP VALUES (377,3150000);");
				db.execSQL("INSERT INTO EXP VALUES (378,3160000);");
				db.execSQL("INSERT INTO EXP VALUES (379,3170000);");
				db.execSQL("INSERT INTO EXP VALUES (380,3180000);");
				db.execSQL("INSERT INTO EXP VALUES (381,3190000);");
				db.execSQL("INSERT INTO EXP VALUES (382,3200000);");
				db.execSQL("INSERT INTO EXP VALUES (383,3210000);");
				db.execSQL("INSERT INTO EXP VALUES (384,3220000);");
				db.execSQL("INSERT INTO EXP VALUES (385,3230000);");
				db.execSQL("INSERT INTO EXP VALUES (386,3240000);");
				db.execSQL("INSERT INTO EXP VALUES (387,3250000);");
				db.execSQL("INSERT INTO EXP VALUES (388,3260000);");
				db.execSQL("INSERT INTO EXP VALUES (389,3270000);");
				db.execSQL("INSERT INTO EXP VALUES (390,3280000);");
				db.execSQL("INSERT INTO EXP VALUES (391,3290000);");
				db.execSQL("INSERT INTO EXP VALUES (392,3300000);");
				db.execSQL("INSERT INTO EXP VALUES (393,3310000);");
				db.execSQL("INSERT INTO EXP VALUES (394,3320000);");
				db.execSQL("INSERT INTO EXP VALUES (395,3330000);");
				db.execSQL("INSERT INTO EXP VALUES (396,3340000);");
				db.execSQL("INSERT INTO EXP VALUES (397,3350000);");
				db.execSQL("INSERT INTO EXP VALUES (398,3360000);");
				db.execSQL("INSERT INTO EXP VALUES (399,3370000);");
				db.execSQL("INSERT INTO EXP VALUES (400,3380000);");
				db.execSQL("INSERT INTO EXP VALUES (401,3390000);");
				db.execSQL("INSERT INTO EXP VALUES (402,3400000);");
				db.execSQL("INSERT INTO EXP VALUES (403,3410000);");
				db.execSQL("INSERT INTO EXP VALUES (404,3420000);");
				db.execSQL("INSERT INTO EXP VALUES (405,3430000);");
				db.execSQL("INSERT INTO EXP VALUES (406,3440000);");
				db.execSQL("INSERT INTO EXP VALUES (407,3450000);");
				db.execSQL("INSERT INTO EXP VALUES (408,3460000);");
				db.execSQL("INSERT INTO EXP VALUES (409,3470000);");
				db.execSQL("INSERT INTO EXP VALUES (410,3480000);");
				db.execSQL("INSERT INTO EXP VALUES (411,3490000);");
				db.execSQL("INSERT INTO EXP VALUES (412,3500000);");
				db.execSQL("INSERT INTO EXP VALUES (413,3510000);");
				db.execSQL("INSERT INTO EXP VALUES (414,3520000);");
				db.execSQL("INSERT INTO EXP VALUES (415,3530000);");
				db.execSQL("INSERT INTO EXP VALUES (416,3540000);");
				db.execSQL("INSERT INTO EXP VALUES (417,3550000);");
				db.execSQL("INSERT INTO EXP VALUES (418,3560000);");
				db.execSQL("INSERT INTO EXP VALUES (419,3570000);");
				db.execSQL("INSERT INTO EXP VALUES (420,3580000);");
				db.execSQL("INSERT INTO EXP VALUES (421,3590000);");
				db.execSQL("INSERT INTO EXP VALUES (422,3600000);");
				db.execSQL("INSERT INTO EXP VALUES (423,3610000);");
				db.execSQL("INSERT INTO EXP VALUES (424,3620000);");
				db.execSQL("INSERT INTO EXP VALUES (425,3630000);");
				db.execSQL("INSERT INTO EXP VALUES (426,3640000);");
				db.execSQL("INSERT INTO EXP VALUES (427,3650000);");
				db.execSQL("INSERT INTO EXP VALUES (428,3660000);");
				db.execSQL("INSERT INTO EXP VALUES (429,3670000);");
				db.execSQL("INSERT INTO EXP VALUES (430,3680000);");
				db.execSQL("INSERT INTO EXP VALUES (431,3690000);");
				db.execSQL("INSERT INTO EXP VALUES (432,3700000);");
				db.execSQL("INSERT INTO EXP VALUES (433,3710000);");
				db.execSQL("INSERT INTO EXP VALUES (434,3720000);");
				db.execSQL("INSERT INTO EXP VALUES (435,3730000);");
				db.execSQL("INSERT INTO EXP VALUES (436,3740000);");
				db.execSQL("INSERT INTO EXP VALUES (437,3750000);");
				db.execSQL("INSERT INTO EXP VALUES (438,3760000);");
				db.execSQL("INSERT INTO EXP VALUES (439,3770000);");
				db.execSQL("INSERT INTO EXP VALUES (440,3780000);");
				db.execSQL("INSERT INTO EXP VALUES (441,3790000);");
				db.execSQL("INSERT INTO EXP VALUES (442,3800000);");
				db.execSQL("INSERT INTO EXP VALUES (443,3810000);");
				db.execSQL("INSERT INTO EXP VALUES (444,3820000);");
				db.execSQL("INSERT INTO EXP VALUES (445,3830000);");
				db.execSQL("INSERT INTO EXP VALUES (446,3840000);");
				db.execSQL("INSERT INTO EXP VALUES (447,3850000);");
				db.execSQL("INSERT INTO EXP VALUES (448,3860000);");
				db.execSQL("INSERT INTO EXP VALUES (449,3870000);");
				db.execSQL("INSERT INTO EXP VALUES (450,3880000);");
				db.execSQL("INSERT INTO EXP VALUES (451,3890000);");
				db.execSQL("INSERT INTO EXP VALUES (452,3900000);");
				db.execSQL("INSERT INTO EXP VALUES (453,3910000);");
				db.execSQL("INSERT INTO EXP VALUES (454,3920000);");
				db.execSQL("INSERT INTO EXP VALUES (455,3930000);");
				db.execSQL("INSERT INTO EXP VALUES (456,3940000);");
				db.execSQL("INSERT INTO EXP VALUES (457,3950000);");
				db.execSQL("INSERT INTO EXP VALUES (458,3960000);");
				db.execSQL("INSERT INTO EXP VALUES (459,3970000);");
				db.execSQL("INSERT INTO EXP VALUES (460,3980000);");
				db.execSQL("INSERT INTO EXP VALUES (461,3990000);");
				db.execSQL("INSERT INTO EXP VALUES (462,4000000);");
				db.execSQL("INSERT INTO EXP VALUES (463,4010000);");
				db.execSQL("INSERT INTO EXP VALUES (464,4020000);");
				db.execSQL("INSERT INTO EXP VALUES (465,4030000);");
				db.execSQL("INSERT INTO EXP VALUES (466,4040000);");
				db.execSQL("INSERT INTO EXP VALUES (467,4050000);");
				db.execSQL("INSERT INTO EXP VALUES (468,4060000);");
				db.execSQL("INSERT INTO EXP VALUES (469,4070000);");
				db.execSQL("INSERT INTO EXP VALUES (470,4080000);");
				db.execSQL("INSERT INTO EXP VALUES (471,4090000);");
				db.execSQL("INSERT INTO EXP VALUES (472,4100000);");
				db.execSQL("INSERT INTO EXP VALUES (473,4110000);");
				db.execSQL("INSERT INTO EXP VALUES (474,4120000);");
				db.execSQL("INSERT INTO EXP VALUES (475,4130000);");
				db.execSQL("INSERT INTO EXP VALUES (476,4140000);");
				db.execSQL("INSERT INTO EXP VALUES (477,4150000);");
				db.execSQL("INSERT INTO EXP VALUES (478,4160000);");
				db.execSQL("INSERT INTO EXP VALUES (479,4170000);");
				db.execSQL("INSERT INTO EXP VALUES (480,4180000);");
				db.execSQL("INSERT INTO EXP VALUES (481,4190000);");
				db.execSQL("INSERT INTO EXP VALUES (482,4200000);");
				db.execSQL("INSERT INTO EXP VALUES (483,4210000);");
				db.execSQL("INSERT INTO EXP VALUES (484,4220000);");
				db.execSQL("INSERT INTO EXP VALUES (485,4230000);");
				db.execSQL("INSERT INTO EXP VALUES (486,4240000);");
				db.execSQL("INSERT INTO EXP VALUES (487,4250000);");
				db.execSQL("INSERT INTO EXP VALUES (488,4260000);");
				db.execSQL("INSERT INTO EXP VALUES (489,4270000);");
				db.execSQL("INSERT INTO EXP VALUES (490,4280000);");
				db.execSQL("INSERT INTO EXP VALUES (491,4290000);");
				db.execSQL("INSERT INTO EXP VALUES (492,4300000);");
				db.execSQL("INSERT INTO EXP VALUES (493,4310000);");
				db.execSQL("INSERT INTO EXP VALUES (494,4320000);");
				db.execSQL("INSERT INTO EXP VALUES (495,4330000);");
				db.execSQL("INSERT INTO EXP VALUES (496,4340000);");
				db.execSQL("INSERT INTO EXP VALUES (497,4350000);");
				db.execSQL("INSERT INTO EXP VALUES (498,4360000);");
				db.execSQL("INSERT INTO EXP VALUES (499,4370000);");
				db.execSQL("INSERT INTO EXP VALUES (500,4380000);");
				db.execSQL("INSERT INTO EXP VALUES (501,4390000);");
				db.execSQL("INSERT INTO EXP VALUES (502,4400000);");
				db.execSQL("INSERT INTO EXP VALUES (503,4410000);");
				db.execSQL("INSERT INTO EXP VALUES (504,4420000);");
				db.execSQL("INSERT INTO EXP VALUES (505,4430000);");
				db.execSQL("INSERT INTO EXP VALUES (506,4440000);");
				db.execSQL("INSERT INTO EXP VALUES (507,4450000);");
				db.execSQL("INSERT INTO EXP VALUES (508,4460000);");
				db.execSQL("INSERT INTO EXP VALUES (509,4470000);");
				db.execSQL("INSERT INTO EXP VALUES (510,4480000);");
				db.execSQL("INSERT INTO EXP VALUES (511,4490000);");
				db.execSQL("INSERT INTO EXP VALUES (512,4500000);");
				db.execSQL("INSERT INTO EXP VALUES (513,4510000);");
				db.execSQL("INSERT INTO EXP VALUES (514,4520000);");
				db.execSQL("INSERT INTO EXP VALUES (515,4530000);");
				db.execSQL("INSERT INTO EXP VALUES (516,4540000);");
				db.execSQL("INSERT INTO EXP VALUES (517,4550000);");
				db.execSQL("INSERT INTO EXP VALUES (518,4560000);");
				db.execSQL("INSERT INTO EXP VALUES (519,4570000);");
				db.execSQL("INSERT INTO EXP VALUES (520,4580000);");
				db.execSQL("INSERT INTO EXP VALUES (521,4590000);");
				db.execSQL("INSERT INTO EXP VALUES (522,4600000);");
				db.execSQL("INSERT INTO EXP VALUES (523,4610000);");
				db.execSQL("INSERT INTO EXP VALUES (524,4620000);");
				db.execSQL("INSERT INTO EXP VALUES (525,4630000);");
				db.execSQL("INSERT INTO EXP VALUES (526,4640000);");
				db.execSQL("INSERT INTO EXP VALUES (527,4650000);");
				db.execSQL("INSERT INTO EXP VALUES (528,4660000);");
				db.execSQL("INSERT INTO EXP VALUES (529,4670000);");
				db.execSQL("INSERT INTO EXP VALUES (530,4680000);");
				db.execSQL("INSERT INTO EXP VALUES (531,4690000);");
				db.execSQL("INSERT INTO EXP VALUES (532,4700000);");
				db.execSQL("INSERT INTO EXP VALUES (533,4710000);");
				db.execSQL("INSERT INTO EXP VALUES (534,4720000);");
				db.execSQL("INSERT INTO EXP VALUES (535,4730000);");
				db.execSQL("INSERT INTO EXP VALUES (536,4740000);");
				db.execSQL("INSERT INTO EXP VALUES (537,4750000);");
				db.execSQL("INSERT INTO EXP VALUES (538,4760000);");
				db.execSQL("INSERT INTO EXP VALUES (539,4770000);");
				db.execSQL("INSERT INTO EXP VALUES (540,4780000);");
				db.execSQL("INSERT INTO EXP VALUES (541,4790000);");
				db.execSQL("INSERT INTO EXP VALUES (542,4800000);");
				db.execSQL("INSERT INTO EXP VALUES (543,4810000);");
				db.execSQL("INSERT INTO EXP VALUES (544,4820000);");
				db.execSQL("INSERT INTO EXP VALUES (545,4830000);");
				db.execSQL("INSERT INTO EXP VALUES (546,4840000);");
				db.execSQL("INSERT INTO EXP VALUES (547,4850000);");
				db.execSQL("INSERT INTO EXP VALUES (548,4860000);");
				db.execSQL("INSERT INTO EXP VALUES (549,4870000);");
				db.execSQL("INSERT INTO EXP VALUES (550,4880000);");
				db.execSQL("INSERT INTO EXP VALUES (551,4890000);");
				db.execSQL("INSERT INTO EXP VALUES (552,4900000);");
				db.execSQL("INSERT INTO EXP VALUES (553,4910000);");
				db.execSQL("INSERT INTO EXP VALUES (554,4920000);");
				db.execSQL("INSERT INTO EXP VALUES (555,4930000);");
				db.execSQL("INSERT INTO EXP VALUES (556,4940000);");
				db.execSQL("INSERT INTO EXP VALUES (557,4950000);");
				db.execSQL("INSERT INTO EXP VALUES (558,4960000);");
				db.execSQL("INSERT INTO EXP VALUES (559,4970000);");
				db.execSQL("INSERT INTO EXP VALUES (560,4980000);");
				db.execSQL("INSERT INTO EXP VALUES (561,4990000);");
				db.execSQL("INSERT INTO EXP VALUES (562,5000000);");
				db.execSQL("INSERT INTO EXP VALUES (563,5010000);");
				db.execSQL("INSERT INTO EXP VALUES (564,5020000);");
				db.execSQL("INSERT INTO EXP VALUES (565,5030000);");
				db.execSQL("INSERT INTO EXP VALUES (566,5040000);");
				db.execSQL("INSERT INTO EXP VALUES (567,5050000);");
				db.execSQL("INSERT INTO EXP VALUES (568,5060000);");
				db.execSQL("INSERT INTO EXP VALUES (569,5070000);");
				db.execSQL("INSERT INTO EXP VALUES (570,5080000);");
				db.execSQL("INSERT INTO EXP VALUES (571,5090000);");
				db.execSQL("INSERT INTO EXP VALUES (572,5100000);");
				db.execSQL("INSERT INTO EXP VALUES (573,5110000);");
				db.execSQL("INSERT INTO EXP VALUES (574,5120000);");
				db.execSQL("INSERT INTO EXP VALUES (575,5130000);");
				db.execSQL("INSERT INTO EXP VALUES (576,5140000);");
				db.execSQL("INSERT INTO EXP VALUES (577,5150000);");
				db.execSQL("INSERT INTO EXP VALUES (578,5160000);");
				db.execSQL("INSERT INTO EXP VALUES (579,5170000);");
				db.execSQL("INSERT INTO EXP VALUES (580,5180000);");
				db.execSQL("INSERT INTO EXP VALUES (581,5190000);");
				db.execSQL("INSERT INTO EXP VALUES (582,5200000);");
				db.execSQL("INSERT INTO EXP VALUES (583,5210000);");
				db.execSQL("INSERT INTO EXP VALUES (584,5220000);");
				db.execSQL("INSERT INTO EXP VALUES (585,5230000);");
				db.execSQL("INSERT INTO EXP VALUES (586,5240000);");
				db.execSQL("INSERT INTO EXP VALUES (587,5250000);");
				db.execSQL("INSERT INTO EXP VALUES (588,5260000);");
				db.execSQL("INSERT INTO EXP VALUES (589,5270000);");
				db.execSQL("INSERT INTO EXP VALUES (590,5280000);");
				db.execSQL("INSERT INTO EXP VALUES (591,5290000);");
				db.execSQL("INSERT INTO EXP VALUES (592,5300000);");
				db.execSQL("INSERT INTO EXP VALUES (593,5310000);");
				db.execSQL("INSERT INTO EXP VALUES (594,5320000);");
				db.execSQL("INSERT INTO EXP VALUES (595,5330000);");
				db.execSQL("INSERT INTO EXP VALUES (596,5340000);");
				db.execSQL("INSERT INTO EXP VALUES (597,5350000);");
				db.execSQL("INSERT INTO EXP VALUES (598,5360000);");
				db.execSQL("INSERT INTO EXP VALUES (599,5370000);");
				db.execSQL("INSERT INTO EXP VALUES (600,5380000);");
				db.execSQL("INSERT INTO EXP VALUES (601,5390000);");
				db.execSQL("INSERT INTO EXP VALUES (602,5400000);");
				db.execSQL("INSERT INTO EXP VALUES (603,5410000);");
				db.execSQL("INSERT INTO EXP VALUES (604,5420000);");
				db.execSQL("INSERT INTO EXP VALUES (605,5430000);");
				db.execSQL("INSERT INTO EXP VALUES (606,5440000);");
				db.execSQL("INSERT INTO EXP VALUES (607,5450000);");
				db.execSQL("INSERT INTO EXP VALUES (608,5460000);");
				db.execSQL("INSERT INTO EXP VALUES (609,5470000);");
				db.execSQL("INSERT INTO EXP VALUES (610,5480000);");
				db.execSQL("INSERT INTO EXP VALUES (611,5490000);");
				db.execSQL("INSERT INTO EXP VALUES (612,5500000);");
				db.execSQL("INSERT INTO EXP VALUES (613,5510000);");
				db.execSQL("INSERT INTO EXP VALUES (614,5520000);");
				db.execSQL("INSERT INTO EXP VALUES (615,5530000);");
				db.execSQL("INSERT INTO EXP VALUES (616,5540000);");
				db.execSQL("INSERT INTO EXP VALUES (617,5550000);");
				db.execSQL("INSERT INTO EXP VALUES (618,5560000);");
				db.execSQL("INSERT INTO EXP VALUES (619,5570000);");
				db.execSQL("INSERT INTO EXP VALUES (620,5580000);");
				db.execSQL("INSERT INTO EXP VALUES (621,5590000);");
				db.execSQL("INSERT INTO EXP VALUES (622,5600000);");
				db.execSQL("INSERT INTO EXP VALUES (623,5610000);");
				db.execSQL("INSERT INTO EXP VALUES (624,5620000);");
				db.execSQL("INSERT INTO EXP VALUES (625,5630000);");
				db.execSQL("INSERT INTO EXP VALUES (626,5640000);");
				db.execSQL("INSERT INTO EXP VALUES (627,5650000);");
				db.execSQL("INSERT INTO EXP VALUES (628,5660000);");
				db.execSQL("INSERT INTO EXP VALUES (629,5670000);");
				db.execSQL("INSERT INTO EXP VALUES (630,5680000);");
				db.execSQL("INSERT INTO EXP VALUES (631,5690000);");
				db.execSQL("INSERT INTO EXP VALUES (632,5700000);");
				db.execSQL("INSERT INTO EXP VALUES (633,5710000);");
				db.execSQL("INSERT INTO EXP VALUES (634,5720000);");
				db.execSQL("INSERT INTO EXP VALUES (635,5730000);");
				db.execSQL("INSERT INTO EXP VALUES (636,5740000);");
				db.execSQL("INSERT INTO EXP VALUES (637,5750000);");
				db.execSQL("INSERT INTO EXP VALUES (638,5760000);");
				db.execSQL("INSERT INTO EXP VALUES (639,5770000);");
				db.execSQL("INSERT INTO EXP VALUES (640,5780000);");
				db.execSQL("INSERT INTO EXP VALUES (641,5790000);");
				db.execSQL("INSERT INTO EXP VALUES (642,5800000);");
				db.execSQL("INSERT INTO EXP VALUES (643,5810000);");
				db.execSQL("INSERT INTO EXP VALUES (644,5820000);");
				db.execSQL("INSERT INTO EXP VALUES (645,5830000);");
				db.execSQL("INSERT INTO EXP VALUES (646,5840000);");
				db.execSQL("INSERT INTO EXP VALUES (647,5850000);");
				db.execSQL("INSERT INTO EXP VALUES (648,5860000);");
				db.execSQL("INSERT INTO EXP VALUES (649,5870000);");
				db.execSQL("INSERT INTO EXP VALUES (650,5880000);");
				db.execSQL("INSERT INTO EXP VALUES (651,5890000);");
				db.execSQL("INSERT INTO EXP VALUES (652,5900000);");
				db.execSQL("INSERT INTO EXP VALUES (653,5910000);");
				db.execSQL("INSERT INTO EXP VALUES (654,5920000);");
				db.execSQL("INSERT INTO EXP VALUES (655,5930000);");
				db.execSQL("INSERT INTO EXP VALUES (656,5940000);");
				db.execSQL("INSERT INTO EXP VALUES (657,5950000);");
				db.execSQL("INSERT INTO EXP VALUES (658,5960000);");
				db.execSQL("INSERT INTO EXP VALUES (659,5970000);");
				db.execSQL("INSERT INTO EXP VALUES (660,5980000);");
				db.execSQL("INSERT INTO EXP VALUES (661,5990000);");
				db.execSQL("INSERT INTO EXP VALUES (662,6000000);");
				db.execSQL("INSERT INTO EXP VALUES (663,6010000);");
				db.execSQL("INSERT INTO EXP VALUES (664,6020000);");
				db.execSQL("INSERT INTO EXP VALUES (665,6030000);");
				db.execSQL("INSERT INTO EXP VALUES (666,6040000);");
				db.execSQL("INSERT INTO EXP VALUES (667,6050000);");
				db.execSQL("INSERT INTO EXP VALUES (668,6060000);");
				db.execSQL("INSERT INTO EXP VALUES (669,6070000);");
				db.execSQL("INSERT INTO EXP VALUES (670,6080000);");
				db.execSQL("INSERT INTO EXP VALUES (671,6090000);");
				db.execSQL("INSERT INTO EXP VALUES (672,6100000);");
				db.execSQL("INSERT INTO EXP VALUES (673,6110000);");
				db.execSQL("INSERT INTO EXP VALUES (674,6120000);");
				db.execSQL("INSERT INTO EXP VALUES (675,6130000);");
				db.execSQL("INSERT INTO EXP VALUES (676,6140000);");
				db.execSQL("INSERT INTO EXP VALUES (677,6150000);");
				db.execSQL("INSERT INTO EXP VALUES (678,6160000);");
				db.execSQL("INSERT INTO EXP VALUES (679,6170000);");
				db.execSQL("INSERT INTO EXP VALUES (680,6180000);");
				db.execSQL("INSERT INTO EXP VALUES (681,6190000);");
				db.execSQL("INSERT INTO EXP VALUES (682,6200000);");
				db.execSQL("INSERT INTO EXP VALUES (683,6210000);");
				db.execSQL("INSERT INTO EXP VALUES (684,6220000);");
				db.execSQL("INSERT INTO EXP VALUES (685,6230000);");
				db.execSQL("INSERT INTO EXP VALUES (686,6240000);");
				db.execSQL("INSERT INTO EXP VALUES (687,6250000);");
				db.execSQL("INSERT INTO EXP VALUES (688,6260000);");
				db.execSQL("INSERT INTO EXP VALUES (689,6270000);");
				db.execSQL("INSERT INTO EXP VALUES (690,6280000);");
				db.execSQL("INSERT INTO EXP VALUES (691,6290000);");
				db.execSQL("INSERT INTO EXP VALUES (692,6300000);");
				db.execSQL("INSERT INTO EXP VALUES (693,6310000);");
				db.execSQL("INSERT INTO EXP VALUES (694,6320000);");
				db.execSQL("INSERT INTO EXP VALUES (695,6330000);");
				db.execSQL("INSERT INTO EXP VALUES (696,6340000);");
				db.execSQL("INSERT INTO EXP VALUES (697,6350000);");
				db.execSQL("INSERT INTO EXP VALUES (698,6360000);");
				db.execSQL("INSERT INTO EXP VALUES (699,6370000);");
				db.execSQL("INSERT INTO EXP VALUES (700,6380000);");
				db.execSQL("INSERT INTO EXP VALUES (701,6390000);");
				db.execSQL("INSERT INTO EXP VALUES (702,6400000);");
				db.execSQL("INSERT INTO EXP VALUES (703,6410000);");
				db.execSQL("INSERT INTO EXP VALUES (704,6420000);");
				db.execSQL("INSERT INTO EXP VALUES (705,6430000);");
				db.execSQL("INSERT INTO EXP VALUES (706,6440000);");
				db.execSQL("INSERT INTO EXP VALUES (707,6450000);");
				db.execSQL("INSERT INTO EXP VALUES (708,6460000);");
				db.execSQL("INSERT INTO EXP VALUES (709,6470000);");
				db.execSQL("INSERT INTO EXP VALUES (710,6480000);");
				db.execSQL("INSERT INTO EXP VALUES (711,6490000);");
				db.execSQL("INSERT INTO EXP VALUES (712,6500000);");
				db.execSQL("INSERT INTO EXP VALUES (713,6510000);");
				db.execSQL("INSERT INTO EXP VALUES (714,6520000);");
				db.execSQL("INSERT INTO EXP VALUES (715,6530000);");
				db.execSQL("INSERT INTO EXP VALUES (716,6540000);");
				db.execSQL("INSERT INTO EXP VALUES (717,6550000);");
				db.execSQL("INSERT INTO EXP VALUES (718,6560000);");
				db.execSQL("INSERT INTO EXP VALUES (719,6570000);");
				db.execSQL("INSERT INTO EXP VALUES (720,6580000);");
				db.execSQL("INSERT INTO EXP VALUES (721,6590000);");
				db.execSQL("INSERT INTO EXP VALUES (722,6600000);");
				db.execSQL("INSERT INTO EXP VALUES (723,6610000);");
				db.execSQL("INSERT INTO EXP VALUES (724,6620000);");
				db.execSQL("INSERT INTO EXP VALUES (725,6630000);");
				db.execSQL("INSERT INTO EXP VALUES (726,6640000);");
				db.execSQL("INSERT INTO EXP VALUES (727,6650000);");
				db.execSQL("INSERT INTO EXP VALUES (728,6660000);");
				db.execSQL("INSERT INTO EXP VALUES (729,6670000);");
				db.execSQL("INSERT INTO EXP VALUES (730,6680000);");
				db.execSQL("INSERT INTO EXP VALUES (731,6690000);");
				db.execSQL("INSERT INTO EXP VALUES (732,6700000);");
				db.execSQL("INSERT INTO EXP VALUES (733,6710000);");
				db.execSQL("INSERT INTO EXP VALUES (734,6720000);");
				db.execSQL("INSERT INTO EXP VALUES (735,6730000);");
				db.execSQL("INSERT INTO EXP VALUES (736,6740000);");
				db.execSQL("INSERT INTO EXP VALUES (737,6750000);");
				db.execSQL("INSERT INTO EXP VALUES (738,6760000);");
				db.execSQL("INSERT INTO EXP VALUES (739,6770000);");
				db.execSQL("INSERT INTO EXP VALUES (740,6780000);");
				db.execSQL("INSERT INTO EXP VALUES (741,6790000);");
				db.execSQL("INSERT INTO EXP VALUES (742,6800000);");
				db.execSQL("INSERT INTO EXP VALUES (743,6810000);");
				db.execSQL("INSERT INTO EXP VALUES (744,6820000);");
				db.execSQL("INSERT INTO EXP VALUES (745,6830000);");
				db.execSQL("INSERT INTO EXP VALUES (746,6840000);");
				db.execSQL("INSERT INTO EXP VALUES (747,6850000);");
				db.execSQL("INSERT INTO EXP VALUES (748,6860000);");
				db.execSQL("INSERT INTO EXP VALUES (749,6870000);");
				db.execSQL("INSERT INTO EXP VALUES (750,6880000);");
				db.execSQL("INSERT INTO EXP VALUES (751,6890000);");
				db.execSQL("INSERT INTO EXP VALUES (752,6900000);");
				db.execSQL("INSERT INTO EXP VALUES (753,6910000);");
				db.execSQL("INSERT INTO EXP VALUES (754,6920000);");
				db.execSQL("INSERT INTO EXP VALUES (755,6930000);");
				db.execSQL("INSERT INTO EXP VALUES (756,6940000);");
				db.execSQL("INSERT INTO EXP VALUES (757,6950000);");
				db.execSQL("INSERT INTO EXP VALUES (758,6960000);");
				db.execSQL("INSERT INTO EXP VALUES (759,6970000);");
				db.execSQL("INSERT INTO EXP VALUES (760,6980000);");
				db.execSQL("INSERT INTO EXP VALUES (761,6990000);");
				db.execSQL("INSERT INTO EXP VALUES (762,7000000);");
				db.execSQL("INSERT INTO EXP VALUES (763,7010000);");
				db.execSQL("INSERT INTO EXP VALUES (764,7020000);");
				db.execSQL("INSERT INTO EXP VALUES (765,7030000);");
				db.execSQL("INSERT INTO EXP VALUES (766,7040000);");
				db.execSQL("INSERT INTO EXP VALUES (767,7050000);");
				db.execSQL("INSERT INTO EXP VALUES (768,7060000);");
				db.execSQL("INSERT INTO EXP VALUES (769,7070000);");
				db.execSQL("INSERT INTO EXP VALUES (770,7080000);");
				db.execSQL("INSERT INTO EXP VALUES (771,7090000);");
				db.execSQL("INSERT INTO EXP VALUES (772,7100000);");
				db.execSQL("INSERT INTO EXP VALUES (773,7110000);");
				db.execSQL("INSERT INTO EXP VALUES (774,7120000);");
				db.execSQL("INSERT INTO EXP VALUES (775,7130000);");
				db.execSQL("INSERT INTO EXP VALUES (776,7140000);");
				db.execSQL("INSERT INTO EXP VALUES (777,7150000);");
				db.execSQL("INSERT INTO EXP VALUES (778,7160000);");
				db.execSQL("INSERT INTO EXP VALUES (779,7170000);");
				db.execSQL("INSERT INTO EXP VALUES (780,7180000);");
				db.execSQL("INSERT INTO EXP VALUES (781,7190000);");
				db.execSQL("INSERT INTO EXP VALUES (782,7200000);");
				db.execSQL("INSERT INTO EXP VALUES (783,7210000);");
				db.execSQL("INSERT INTO EXP VALUES (784,7220000);");
				db.execSQL("INSERT INTO EXP VALUES (785,7230000);");
				db.execSQL("INSERT INTO EXP VALUES (786,7240000);");
				db.execSQL("INSERT INTO EXP VALUES (787,7250000);");
				db.execSQL("INSERT INTO EXP VALUES (788,7260000);");
				db.execSQL("INSERT INTO EXP VALUES (789,7270000);");
				db.execSQL("INSERT INTO EXP VALUES (790,7280000);");
				db.execSQL("INSERT INTO EXP VALUES (791,7290000);");
				db.execSQL("INSERT INTO EXP VALUES (792,7300000);");
				db.execSQL("INSERT INTO EXP VALUES (793,7310000);");
				db.execSQL("INSERT INTO EXP VALUES (794,7320000);");
				db.execSQL("INSERT INTO EXP VALUES (795,7330000);");
				db.execSQL("INSERT INTO EXP VALUES (796,7340000);");
				db.execSQL("INSERT INTO EXP VALUES (797,7350000);");
				db.execSQL("INSERT INTO EXP VALUES (798,7360000);");
				db.execSQL("INSERT INTO EXP VALUES (799,7370000);");
				db.execSQL("INSERT INTO EXP VALUES (800,7380000);");
				db.execSQL("INSERT INTO EXP VALUES (801,7390000);");
				db.execSQL("INSERT INTO EXP VALUES (802,7400000);");
				db.execSQL("INSERT INTO EXP VALUES (803,7410000);");
				db.execSQL("INSERT INTO EXP VALUES (804,7420000);");
				db.execSQL("INSERT INTO EXP VALUES (805,7430000);");
				db.execSQL("INSERT INTO EXP VALUES (806,7440000);");
				db.execSQL("INSERT INTO EXP VALUES (807,7450000);");
				db.execSQL("INSERT INTO EXP VALUES (808,7460000);");
				db.execSQL("INSERT INTO EXP VALUES (809,7470000);");
				db.execSQL("INSERT INTO EXP VALUES (810,7480000);");
				db.execSQL("INSERT INTO EXP VALUES (811,7490000);");
				db.execSQL("INSERT INTO EXP VALUES (812,7500000);");
				db.execSQL("INSERT INTO EXP VALUES (813,7510000);");
				db.execSQL("INSERT INTO EXP VALUES (814,7520000);");
				db.execSQL("INSERT INTO EXP VALUES (815,7530000);");
				db.execSQL("INSERT INTO EXP VALUES (816,7540000);");
				db.execSQL("INSERT INTO EXP VALUES (817,7550000);");
				db.execSQL("INSERT INTO EXP VALUES (818,7560000);");
				db.execSQL("INSERT INTO EXP VALUES (819,7570000);");
				db.execSQL("INSERT INTO EXP VALUES (820,7580000);");
				db.execSQL("INSERT INTO EXP VALUES (821,7590000);");
				db.execSQL("INSERT INTO EXP VALUES (822,7600000);");
				db.execSQL("INSERT INTO EXP VALUES (823,7610000);");
				db.execSQL("INSERT INTO EXP VALUES (824,7620000);");
				db.execSQL("INSERT INTO EXP VALUES (825,7630000);");
				db.execSQL("INSERT INTO EXP VALUES (826,7640000);");
				db.execSQL("INSERT INTO EXP VALUES (827,7650000);");
				db.execSQL("INSERT INTO EXP VALUES (828,7660000);");
				db.execSQL("INSERT INTO EXP VALUES (829,7670000);");
				db.execSQL("INSERT INTO EXP VALUES (830,7680000);");
				db.execSQL("INSERT INTO EXP VALUES (831,7690000);");
				db.execSQL("INSERT INTO EXP VALUES (832,7700000);");
				db.execSQL("INSERT INTO EXP VALUES (833,7710000);");
				db.execSQL("INSERT INTO EXP VALUES (834,7720000);");
				db.execSQL("INSERT INTO EXP VALUES (835,7730000);");
				db.execSQL("INSERT INTO EXP VALUES (836,7740000);");
				db.execSQL("INSERT INTO EXP VALUES (837,7750000);");
				db.execSQL("INSERT INTO EXP VALUES (838,7760000);");
				db.execSQL("INSERT INTO EXP VALUES (839,7770000);");
				db.execSQL("INSERT INTO EXP VALUES (840,7780000);");
				db.execSQL("INSERT INTO EXP VALUES (841,7790000);");
				db.execSQL("INSERT INTO EXP VALUES (842,7800000);");
				db.execSQL("INSERT INTO EXP VALUES (843,7810000);");
				db.execSQL("INSERT INTO EXP VALUES (844,7820000);");
				db.execSQL("INSERT INTO EXP VALUES (845,7830000);");
				db.execSQL("INSERT INTO EXP VALUES (846,7840000);");
				db.execSQL("INSERT INTO EXP VALUES (847,7850000);");
				db.execSQL("INSERT INTO EXP VALUES (848,7860000);");
				db.execSQL("INSERT INTO EXP VALUES (849,7870000);");
				db.execSQL("INSERT INTO EXP VALUES (850,7880000);");
				db.execSQL("INSERT INTO EXP VALUES (851,7890000);");
				db.execSQL("INSERT INTO EXP VALUES (852,7900000);");
				db.execSQL("INSERT INTO EXP VALUES (853,7910000);");
				db.execSQL("INSERT INTO EXP VALUES (854,7920000);");
				db.execSQL("INSERT INTO EXP VALUES (855,7930000);");
				db.execSQL("INSERT INTO EXP VALUES (856,7940000);");
				db.execSQL("INSERT INTO EXP VALUES (857,7950000);");
				db.execSQL("INSERT INTO EXP VALUES (858,7960000);");
				db.execSQL("INSERT INTO EXP VALUES (859,7970000);");
				db.execSQL("INSERT INTO EXP VALUES (860,7980000);");
				db.execSQL("INSERT INTO EXP VALUES (861,7990000);");
				db.execSQL("INSERT INTO EXP VALUES (862,8000000);");
				db.execSQL("INSERT INTO EXP VALUES (863,8010000);");
				db.execSQL("INSERT INTO EXP VALUES (864,8020000);");
				db.execSQL("INSERT INTO EXP VALUES (865,8030000);");
				db.execSQL("INSERT INTO EXP VALUES (866,8040000);");
				db.execSQL("INSERT INTO EXP VALUES (867,8050000);");
				db.execSQL("INSERT INTO EXP VALUES (868,8060000);");
				db.execSQL("INSERT INTO EXP VALUES (869,8070000);");
				db.execSQL("INSERT INTO EXP VALUES (870,8080000);");
				db.execSQL("INSERT INTO EXP VALUES (871,8090000);");
				db.execSQL("INSERT INTO EXP VALUES (872,8100000);");
				db.execSQL("INSERT INTO EXP VALUES (873,8110000);");
				db.execSQL("INSERT INTO EXP VALUES (874,8120000);");
				db.execSQL("INSERT INTO EXP VALUES (875,8130000);");
				db.execSQL("INSERT INTO EXP VALUES (876,8140000);");
				db.execSQL("INSERT INTO EXP VALUES (877,8150000);");
				db.execSQL("INSERT INTO EXP VALUES (878,8160000);");
				db.execSQL("INSERT INTO EXP VALUES (879,8170000);");
				db.execSQL("INSERT INTO EXP VALUES (880,8180000);");
				db.execSQL("INSERT INTO EXP VALUES (881,8190000);");
				db.execSQL("INSERT INTO EXP VALUES (882,8200000);");
				db.execSQL("INSERT INTO EXP VALUES (883,8210000);");
				db.execSQL("INSERT INTO EXP VALUES (884,8220000);");
				db.execSQL("INSERT INTO EXP VALUES (885,8230000);");
				db.execSQL("INSERT INTO EXP VALUES (886,8240000);");
				db.execSQL("INSERT INTO EXP VALUES (887,8250000);");
				db.execSQL("INSERT INTO EXP VALUES (888,8260000);");
				db.execSQL("INSERT INTO EXP VALUES (889,8270000);");
				db.execSQL("INSERT INTO EXP VALUES (890,8280000);");
				db.execSQL("INSERT INTO EXP VALUES (891,8290000);");
				db.execSQL("INSERT INTO EXP VALUES (892,8300000);");
				db.execSQL("INSERT INTO EXP VALUES (893,8310000);");
				db.execSQL("INSERT INTO EXP VALUES (894,8320000);");
				db.execSQL("INSERT INTO EXP VALUES (895,8330000);");
				db.execSQL("INSERT INTO EXP VALUES (896,8340000);");
				db.execSQL("INSERT INTO EXP VALUES (897,8350000);");
				db.execSQL("INSERT INTO EXP VALUES (898,8360000);");
				db.execSQL("INSERT INTO EXP VALUES (899,8370000);");
				db.execSQL("INSERT INTO EXP VALUES (900,8380000);");
				db.execSQL("INSERT INTO EXP VALUES (901,8390000);");
				db.execSQL("INSERT INTO EXP VALUES (902,8400000);");
				db.execSQL("INSERT INTO EXP VALUES (903,8410000);");
				db.execSQL("INSERT INTO EXP VALUES (904,8420000);");
				db.execSQL("INSERT INTO EXP VALUES (905,8430000);");
				db.execSQL("INSERT INTO EXP VALUES (906,8440000);");
				db.execSQL("INSERT INTO EXP VALUES (907,8450000);");
				db.execSQL("INSERT INTO EXP VALUES (908,8460000);");
				db.execSQL("INSERT INTO EXP VALUES (909,8470000);");
				db.execSQL("INSERT INTO EXP VALUES (910,8480000);");
				db.execSQL("INSERT INTO EXP VALUES (911,8490000);");
				db.execSQL("INSERT INTO EXP VALUES (912,8500000);");
				db.execSQL("INSERT INTO EXP VALUES (913,8510000);");
				db.execSQL("INSERT INTO EXP VALUES (914,8520000);");
				db.execSQL("INSERT INTO EXP VALUES (915,8530000);");
				db.execSQL("INSERT INTO EXP VALUES (916,8540000);");
				db.execSQL("INSERT INTO EXP VALUES (917,8550000);");
				db.execSQL("INSERT INTO EXP VALUES (918,8560000);");
				db.execSQL("INSERT INTO EXP VALUES (919,8570000);");
				db.execSQL("INSERT INTO EXP VALUES (920,8580000);");
				db.execSQL("INSERT INTO EXP VALUES (921,8590000);");
				db.execSQL("INSERT INTO EXP VALUES (922,8600000);");
				db.execSQL("INSERT INTO EXP VALUES (923,8610000);");
				db.execSQL("INSERT INTO EXP VALUES (924,8620000);");
				db.execSQL("INSERT INTO EXP VALUES (925,8630000);");
				db.execSQL("INSERT INTO EXP VALUES (926,8640000);");
				db.execSQL("INSERT INTO EXP VALUES (927,8650000);");
				db.execSQL("INSERT INTO EXP VALUES (928,8660000);");
				db.execSQL("INSERT INTO EXP VALUES (929,8670000);");
				db.execSQL("INSERT INTO EXP VALUES (930,8680000);");
				db.execSQL("INSERT INTO EXP VALUES (931,8690000);");
				db.execSQL("INSERT INTO EXP VALUES (932,8700000);");
				db.execSQL("INSERT INTO EXP VALUES (933,8710000);");
				db.execSQL("INSERT INTO EXP VALUES (934,8720000);");
				db.execSQL("INSERT INTO EXP VALUES (935,8730000);");
				db.execSQL("INSERT INTO EXP VALUES (936,8740000);");
				db.execSQL("INSERT INTO EXP VALUES (937,8750000);");
				db.execSQL("INSERT INTO EXP VALUES (938,8760000);");
				db.execSQL("INSERT INTO EXP VALUES (939,8770000);");
				db.execSQL("INSERT INTO EXP VALUES (940,8780000);");
				db.execSQL("INSERT INTO EXP VALUES (941,8790000);");
				db.execSQL("INSERT INTO EXP VALUES (942,8800000);");
				db.execSQL("INSERT INTO EXP VALUES (943,8810000);");
				db.execSQL("INSERT INTO EXP VALUES (944,8820000);");
				db.execSQL("INSERT INTO EXP VALUES (945,8830000);");
				db.execSQL("INSERT INTO EXP VALUES (946,8840000);");
				db.execSQL("INSERT INTO EXP VALUES (947,8850000);");
				db.execSQL("INSERT INTO EXP VALUES (948,8860000);");
				db.execSQL("INSERT INTO EXP VALUES (949,8870000);");
				db.execSQL("INSERT INTO EXP VALUES (950,8880000);");
				db.execSQL("INSERT INTO EXP VALUES (951,8890000);");
				db.execSQL("INSERT INTO EXP VALUES (952,8900000);");
				db.execSQL("INSERT INTO EXP VALUES (953,8910000);");
				db.execSQL("INSERT INTO EXP VALUES (954,8920000);");
				db.execSQL("INSERT INTO EXP VALUES (955,8930000);");
				db.execSQL("INSERT INTO EXP VALUES (956,8940000);");
				db.execSQL("INSERT INTO EXP VALUES (957,8950000);");
				db.execSQL("INSERT INTO EXP VALUES (958,8960000);");
				db.execSQL("INSERT INTO EXP VALUES (959,8970000);");
				db.execSQL("INSERT INTO EXP VALUES (960,8980000);");
				db.execSQL("INSERT INTO EXP VALUES (961,8990000);");
				db.execSQL("INSERT INTO EXP VALUES (962,9000000);");
				db.execSQL("INSERT INTO EXP VALUES (963,9010000);");
				db.execSQL("INSERT INTO EXP VALUES (964,9020000);");
				db.execSQL("INSERT INTO EXP VALUES (965,9030000);");
				db.execSQL("INSERT INTO EXP VALUES (966,9040000);");
				db.execSQL("INSERT INTO EXP VALUES (967,9050000);");
				db.execSQL("INSERT INTO EXP VALUES (968,9060000);");
				db.execSQL("INSERT INTO EXP VALUES (969,9070000);");
				db.execSQL("INSERT INTO EXP VALUES (970,9080000);");
				db.execSQL("INSERT INTO EXP VALUES (971,9090000);");
				db.execSQL("INSERT INTO EXP VALUES (972,9100000);");
				db.execSQL("INSERT INTO EXP VALUES (973,9110000);");
				db.execSQL("INSERT INTO EXP VALUES (974,9120000);");
				db.execSQL("INSERT INTO EXP VALUES (975,9130000);");
				db.execSQL("INSERT INTO EXP VALUES (976,9140000);");
				db.execSQL("INSERT INTO EXP VALUES (977,9150000);");
				db.execSQL("INSERT INTO EXP VALUES (978,9160000);");
				db.execSQL("INSERT INTO EXP VALUES (979,9170000);");
				db.execSQL("INSERT INTO EXP VALUES (980,9180000);");
				db.execSQL("INSERT INTO EXP VALUES (981,9190000);");
				db.execSQL("INSERT INTO EXP VALUES (982,9200000);");
				db.execSQL("INSERT INTO EXP VALUES (983,9210000);");
				db.execSQL("INSERT INTO EXP VALUES (984,9220000);");
				db.execSQL("INSERT INTO EXP VALUES (985,9230000);");
				db.execSQL("INSERT INTO EXP VALUES (986,9240000);");
				db.execSQL("INSERT INTO EXP VALUES (987,9250000);");
				db.execSQL("INSERT INTO EXP VALUES (988,9260000);");
				db.execSQL("INSERT INTO EXP VALUES (989,9270000);");
				db.execSQL("INSERT INTO EXP VALUES (990,9280000);");
				db.execSQL("INSERT INTO EXP VALUES (991,9290000);");
				db.execSQL("INSERT INTO EXP VALUES (992,9300000);");
				db.execSQL("INSERT INTO EXP VALUES (993,9310000);");
				db.execSQL("INSERT INTO EXP VALUES (994,9320000);");
				db.execSQL("INSERT INTO EXP VALUES (995,9330000);");
				db.execSQL("INSERT INTO EXP VALUES (996,9340000);");
				db.execSQL("INSERT INTO EXP VALUES (997,9350000);");
				db.execSQL("INSERT INTO EXP VALUES (998,9360000);");
				db.execSQL("INSERT INTO EXP VALUES (999,9370000);");
				// 9999999999 is larger than Java's int maximum of 2147483647. SQLite stores it as
				// a 64-bit integer, so it comes back unchanged only through a long read such as
				// Cursor.getLong.
				db.execSQL("INSERT INTO EXP VALUES (1000,9999999999);");

				// アップデート：ステージ
				db.execSQL("INSERT INTO STAGE VALUES (76,61,1,100,7,30,0);");
				// Stages 76 to 96 (STAGE 61 to 67, three ranks each) with the same LEVEL, KYORI
				// and KODO_P as the onCreate seed. Row 76, inserted just above, is the one the
				// guard counted.
				db.execSQL("INSERT INTO STAGE VALUES (77,61,2,120,7,30,0);");
				db.execSQL("INSERT INTO STAGE VALUES (78,61,3,140,7,30,0);");
				db.execSQL("INSERT INTO STAGE VALUES (79,62,1,120,8,34,0);");
				db.execSQL("INSERT INTO STAGE VALUES (80,62,2,142,8,34,0);");
				db.execSQL("INSERT INTO STAGE VALUES (81,62,3,164,8,34,0);");
				db.execSQL("INSERT INTO STAGE VALUES (82,63,1,142,8,38,0);");
				db.execSQL("INSERT INTO STAGE VALUES (83,63,2,166,8,38,0);");
				db.execSQL("INSERT INTO STAGE VALUES (84,63,3,180,8,38,0);");
				db.execSQL("INSERT INTO STAGE VALUES (85,64,1,166,8,42,0);");
				db.execSQL("INSERT INTO STAGE VALUES (86,64,2,192,8,42,0);");
				db.execSQL("INSERT INTO STAGE VALUES (87,64,3,218,8,42,0);");
				db.execSQL("INSERT INTO STAGE VALUES (88,65,1,192,9,46,0);");
				db.execSQL("INSERT INTO STAGE VALUES (89,65,2,220,9,46,0);");
				db.execSQL("INSERT INTO STAGE VALUES (90,65,3,248,9,46,0);");
				db.execSQL("INSERT INTO STAGE VALUES (91,66,1,220,9,50,0);");
				db.execSQL("INSERT INTO STAGE VALUES (92,66,2,250,9,50,0);");
				db.execSQL("INSERT INTO STAGE VALUES (93,66,3,280,9,50,0);");
				db.execSQL("INSERT INTO STAGE VALUES (94,67,1,250,9,60,0);");
				db.execSQL("INSERT INTO STAGE VALUES (95,67,2,282,9,60,0);");
				db.execSQL("INSERT INTO STAGE VALUES (96,67,3,314,9,60,0);");

				// アップデート：アイテム
				db.execSQL("INSERT INTO ITEM VALUES (142,1,61,102400,0,1,13,'スクラマサクス','',1,90,12,36,26,100,1);");
				// Items 142 to 165 with the same columns as onCreate. Inserting an ID that already
				// exists here fails with a constraint error, which is why the stage-76 check
				// guards this branch.
				db.execSQL("INSERT INTO ITEM VALUES (143,0,99,204800,0,1,15,'宝剣マグ・メル','',1,150,20,77,18,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (144,0,99,204800,0,1,16,'瞬速の短剣','',1,100,15,70,20,200,1);");
				db.execSQL("INSERT INTO ITEM VALUES (145,1,61,102400,0,2,13,'レーヴァテイン','',2,130,13,48,18,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (146,0,99,204800,0,2,15,'魔剣ゾティーク','',2,195,21,90,14,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (147,0,99,204800,0,2,16,'神剣ヴァナヘイム','',2,185,19,87,15,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (148,1,61,102400,0,3,13,'デストロイヤー','',3,190,14,62,13,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (149,0,99,204800,0,3,15,'獣長の斧','',3,240,25,95,10,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (150,0,99,204800,0,3,16,'覇斧ユースダリル','',3,255,27,99,8,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (151,1,61,102400,0,5,11,'マクシミリアン','',0,130,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (152,0,99,10,0,5,12,'覇者の鎧','',0,180,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (153,0,99,10,0,6,38,'プラチナの腕輪','HP40%アップ',0,40,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (154,0,99,10,0,6,39,'空族帽','BP40%アップ',0,40,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (155,0,99,10,0,6,40,'剣神の小手','力40%アップ',0,40,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (156,0,99,10,0,6,41,'イージスの盾','守備40%アップ',0,40,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (157,0,99,10,0,6,42,'ハーピーの羽','運50%アップ',0,50,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (158,0,99,10,0,6,43,'飛空石','強力な力を秘めた石\n武器の準備速度+10',0,10,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (159,0,99,10,0,6,44,'覇者の証','全ステータス30%アップ',0,30,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (160,0,99,10,0,6,45,'マスターの証','武器投げマスター\n全ステータス40%アップ',0,40,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (161,0,11,0,0,7,35,'毒矢・改','',1,70,14,60,40,100,11);");
				db.execSQL("INSERT INTO ITEM VALUES (162,0,11,0,0,7,36,'サンダースピア・改','',2,100,15,70,35,100,12);");
				db.execSQL("INSERT INTO ITEM VALUES (163,0,11,0,0,7,37,'技封じの杖・改','',3,100,16,80,30,100,13);");
				db.execSQL("INSERT INTO ITEM VALUES (164,0,11,0,0,7,38,'ゲイ・ボルグ','',2,200,20,150,20,80,12);");
				db.execSQL("INSERT INTO ITEM VALUES (165,0,11,0,0,7,39,'最硬の看板','',3,180,50,200,15,80,1);");

				// Companions 166 to 168, matching the onCreate rows for the same IDs.
				db.execSQL("INSERT INTO ITEM VALUES (166,1,61,0,0,8,17,'ペガサス','なつき度：\n内気なペガサス\n時々BP回復(Lv6)',2,72,0,0,10,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (167,1,63,0,0,8,18,'デーモン','なつき度：\nお人好しなデーモン\n時々攻撃(Lv6)',3,100,100,0,10,100,1);");
				db.execSQL("INSERT INTO ITEM VALUES (168,1,66,0,0,8,19,'天使','なつき度：\nロマンチストな天使\n時々HP回復(Lv6)',1,50,0,0,10,100,1);");

				// Items 169 and 170 enter with MISE_FLG 1 already set, so the first block's shop
				// fix is not needed for them.
				db.execSQL("INSERT INTO ITEM VALUES (169,1,11,10,90,6,46,'オトモの鈴','オトモのなつき度が\n上がりやすくなる',0,0,0,0,0,0,1);");
				db.execSQL("INSERT INTO ITEM VALUES (170,1,61,10,200,6,47,'バリアペンダント','敵の魔法ダメージ半減',0,0,0,0,0,0,1);");

				// アップデート：モン
				db.execSQL("INSERT INTO MON VALUES (61,1,0,'ワイバーン',60,20,9,9,5,5,6,6,33,40,53,8,120,0,0,0,0);");
				// Monster groups STAGE 61 to 67, six rows each, identical to the onCreate rows, so
				// the stages inserted above have monsters.
				db.execSQL("INSERT INTO MON VALUES (61,2,0,'ボス猿',60,19,10,9,6,5,6,5,36,40,10,8,10,9,8,7,6);");
				db.execSQL("INSERT INTO MON VALUES (61,3,0,'さそりレディ',70,20,11,9,5,5,6,6,39,40,65,8,10,99,161,92,0);");
				db.execSQL("INSERT INTO MON VALUES (61,4,0,'さすらいの剣士',80,21,11,10,5,5,7,5,40,40,20,8,20,10,19,18,0);");
				db.execSQL("INSERT INTO MON VALUES (61,5,0,'ドラゴン',80,22,11,10,5,5,8,6,53,40,153,8,120,117,0,0,0);");
				db.execSQL("INSERT INTO MON VALUES (61,6,3,'アーディ',120,25,12,12,4,4,9,7,148,30,155,7,142,145,148,30,20);");
				db.execSQL("INSERT INTO MON VALUES (62,1,0,'ボーンデッド',80,21,9,11,4,4,6,5,33,35,30,7,162,145,148,0,0);");
				db.execSQL("INSERT INTO MON VALUES (62,2,0,'人さらい',80,22,9,11,5,4,6,5,36,35,68,7,93,161,142,10,0);");
				db.execSQL("INSERT INTO MON VALUES (62,3,0,'大魔術師',80,23,8,10,5,4,7,5,40,35,56,7,117,118,119,0,0);");
				db.execSQL("INSERT INTO MON VALUES (62,4,0,'紅き屍の騎士',100,22,11,11,5,5,7,6,39,35,50,7,145,148,100,20,0);");
				db.execSQL("INSERT INTO MON VALUES (62,5,0,'大魔道士',100,24,11,11,5,5,8,7,56,35,153,7,117,118,119,0,0);");
				db.execSQL("INSERT INTO MON VALUES (62,6,3,'ヘル',130,27,13,13,7,7,9,8,142,25,143,6,143,142,145,93,148);");
				db.execSQL("INSERT INTO MON VALUES (63,1,0,'盗賊',80,23,9,11,8,8,6,6,9,30,10,6,142,10,9,8,7);");
				db.execSQL("INSERT INTO MON VALUES (63,2,0,'蜘蛛の女王',90,24,11,11,6,5,7,5,19,30,56,6,93,117,118,119,162);");
				db.execSQL("INSERT INTO MON VALUES (63,3,0,'闘牛',100,21,12,11,5,4,7,6,29,30,148,6,148,110,30,29,0);");
				db.execSQL("INSERT INTO MON VALUES (63,4,0,'放浪の戦士',100,22,12,12,7,5,7,5,59,30,20,6,116,145,20,19,0);");
				db.execSQL("INSERT INTO MON VALUES (63,5,0,'暗黒剣士',100,24,12,12,7,5,8,7,62,30,156,6,100,145,148,20,142);");
				db.execSQL("INSERT INTO MON VALUES (63,6,3,'レイクルド',140,29,14,14,7,7,10,9,145,20,146,5,146,145,148,20,142);");
				db.execSQL("INSERT INTO MON VALUES (64,1,0,'司祭',80,22,9,10,5,4,7,7,56,25,56,5,117,118,163,0,0);");
				db.execSQL("INSERT INTO MON VALUES (64,2,0,'闇の戦士',90,23,11,12,6,4,7,6,68,25,148,5,148,120,30,161,0);");
				db.execSQL("INSERT INTO MON VALUES (64,3,0,'デビル樹木',100,24,11,11,6,5,6,7,10,25,142,5,20,19,30,10,93);");
				db.execSQL("INSERT INTO MON VALUES (64,4,0,'重竜騎士',110,22,12,13,6,4,7,7,30,25,151,5,148,30,29,28,0);");
				db.execSQL("INSERT INTO MON VALUES (64,5,0,'ベルゼバブ',110,25,12,13,6,4,8,8,20,25,157,5,145,20,19,100,162);");
				db.execSQL("INSERT INTO MON VALUES (64,6,3,'カルラ',150,30,15,15,8,8,10,9,158,15,149,4,149,148,145,142,110);");
				db.execSQL("INSERT INTO MON VALUES (65,1,0,'トール',90,25,13,13,7,6,7,7,148,20,148,4,110,119,148,0,0);");
				db.execSQL("INSERT INTO MON VALUES (65,2,0,'オーディン',90,25,13,13,7,6,8,6,145,20,145,4,100,101,93,162,0);");
				db.execSQL("INSERT INTO MON VALUES (65,3,0,'地獄神',110,26,13,13,8,6,8,7,142,20,155,4,145,20,148,30,0);");
				db.execSQL("INSERT INTO MON VALUES (65,4,0,'天上神',120,26,13,14,8,7,8,7,50,20,156,4,142,162,100,145,93);");
				db.execSQL("INSERT INTO MON VALUES (65,5,0,'フェニックス',120,27,10,10,8,7,9,8,53,20,153,4,120,117,0,0,0);");
				db.execSQL("INSERT INTO MON VALUES (65,6,3,'ソラ',160,32,16,16,10,10,10,9,151,10,147,4,147,145,100,148,142);");
				db.execSQL("INSERT INTO MON VALUES (66,1,0,'ポセイさん',100,25,14,15,8,7,7,7,20,15,157,3,100,99,98,97,96);");
				db.execSQL("INSERT INTO MON VALUES (66,2,0,'空族',100,26,15,14,15,7,8,6,56,15,154,3,145,20,19,148,30);");
				db.execSQL("INSERT INTO MON VALUES (66,3,0,'ゴブリン弓戦車',110,27,13,16,8,7,7,7,10,15,53,3,161,93,92,91,161);");
				db.execSQL("INSERT INTO MON VALUES (66,4,0,'剛獣',110,24,17,14,8,7,8,6,30,15,148,3,110,109,148,30,29);");
				db.execSQL("INSERT INTO MON VALUES (66,5,0,'黒竜',110,25,11,11,8,7,9,7,40,15,151,3,120,121,122,118,0);");
				db.execSQL("INSERT INTO MON VALUES (66,6,4,'元領主',170,35,18,18,5,5,11,9,152,8,150,3,150,100,110,118,93);");
				db.execSQL("INSERT INTO MON VALUES (67,1,0,'海の精霊王',129,31,15,15,8,7,8,6,40,10,153,2,122,122,100,93,162);");
				db.execSQL("INSERT INTO MON VALUES (67,2,0,'火の精霊王',130,30,16,14,8,7,7,7,40,10,154,2,120,117,145,100,93);");
				db.execSQL("INSERT INTO MON VALUES (67,3,0,'氷の精霊王',128,32,14,16,8,7,8,6,40,10,155,2,121,121,142,93,163);");
				db.execSQL("INSERT INTO MON VALUES (67,4,0,'木の精霊王',127,33,15,15,8,7,7,7,40,10,156,2,118,118,19,29,163);");
				db.execSQL("INSERT INTO MON VALUES (67,5,0,'風の精霊王',129,29,16,14,8,7,8,6,40,10,157,2,119,119,19,29,163);");
				db.execSQL("INSERT INTO MON VALUES (67,6,5,'暁の女神',180,40,20,20,5,5,12,10,159,4,144,2,144,143,146,149,147);");

				// The twelfth STAGE 1 row, BOSS 5, as in onCreate. It is the last statement of the
				// version-4 branch.
				db.execSQL("INSERT INTO MON VALUES (1,12,5,'天空の女神',196,50,25,25,5,5,0,0,31,0,31,0,144,143,147,150,165);");

			}
		}

		// EXP・ステージ・アイテム・モンの追加
		if((oldVersion == 1 || oldVersion == 2) &&
				(newVersion == 3 || newVersion == 4 || newVersion == 5) ){
			// アップデート：EXP
			db.execSQL("UPDATE EXP SET EXP = 1940000 WHERE LEVEL = 256;");
			// This block runs for files at version 1 or 2 with no guard. Just above it, level 256
			// is set to 1940000; from here levels 257 to 1000 are inserted as in the version-4
			// branch. For version-1 files it runs after the KODO_P fixes to stages 37 to 75.
			db.execSQL("INSERT INTO EXP VALUES (257,1950000);");
			db.execSQL("INSERT INTO EXP VALUES (258,1960000);");
			db.execSQL("INSERT INTO EXP VALUES (259,1970000);");
			db.execSQL("INSERT INTO EXP VALUES (260,1980000);");
			db.execSQL("INSERT INTO EXP VALUES (261,1990000);");
			db.execSQL("INSERT INTO EXP VALUES (262,2000000);");
			db.execSQL("INSERT INTO EXP VALUES (263,2010000);");
			db.execSQL("INSERT INTO EXP VALUES (264,2020000);");
			db.execSQL("INSERT INTO EXP VALUES (265,2030000);");
			db.execSQL("INSERT INTO EXP VALUES (266,2040000);");
			db.execSQL("INSERT INTO EXP VALUES (267,2050000);");
			db.execSQL("INSERT INTO EXP VALUES (268,2060000);");
			db.execSQL("INSERT INTO EXP VALUES (269,2070000);");
			db.execSQL("INSERT INTO EXP VALUES (270,2080000);");
			db.execSQL("INSERT INTO EXP VALUES (271,2090000);");
			db.execSQL("INSERT INTO EXP VALUES (272,2100000);");
			db.execSQL("INSERT INTO EXP VALUES (273,2110000);");
			db.execSQL("INSERT INTO EXP VALUES (274,2120000);");
			db.execSQL("INSERT INTO EXP VALUES (275,2130000);");
			db.execSQL("INSERT INTO EXP VALUES (276,2140000);");
			db.execSQL("INSERT INTO EXP VALUES (277,2150000);");
			db.execSQL("INSERT INTO EXP VALUES (278,2160000);");
			db.execSQL("INSERT INTO EXP VALUES (279,2170000);");
			db.execSQL("INSERT INTO EXP VALUES (280,2180000);");
			db.execSQL("INSERT INTO EXP VALUES (281,2190000);");
			db.execSQL("INSERT INTO EXP VALUES (282,2200000);");
			db.execSQL("INSERT INTO EXP VALUES (283,2210000);");
			db.execSQL("INSERT INTO EXP VALUES (284,2220000);");
			db.execSQL("INSERT INTO EXP VALUES (285,2230000);");
			db.execSQL("INSERT INTO EXP VALUES (286,2240000);");
			db.execSQL("INSERT INTO EXP VALUES (287,2250000);");
			db.execSQL("INSERT INTO EXP VALUES (288,2260000);");
			db.execSQL("INSERT INTO EXP VALUES (289,2270000);");
			db.execSQL("INSERT INTO EXP VALUES (290,2280000);");
			db.execSQL("INSERT INTO EXP VALUES (291,2290000);");
			db.execSQL("INSERT INTO EXP VALUES (292,2300000);");
			db.execSQL("INSERT INTO EXP VALUES (293,2310000);");
			db.execSQL("INSERT INTO EXP VALUES (294,2320000);");
			db.execSQL("INSERT INTO EXP VALUES (295,2330000);");
			db.execSQL("INSERT INTO EXP VALUES (296,2340000);");
			db.execSQL("INSERT INTO EXP VALUES (297,2350000);");
			db.execSQL("INSERT INTO EXP VALUES (298,2360000);");
			db.execSQL("INSERT INTO EXP VALUES (299,2370000);");
			db.execSQL("INSERT INTO EXP VALUES (300,2380000);");
			db.execSQL("INSERT INTO EXP VALUES (301,2390000);");
			db.execSQL("INSERT INTO EXP VALUES (302,2400000);");
			db.execSQL("INSERT INTO EXP VALUES (303,2410000);");
			db.execSQL("INSERT INTO EXP VALUES (304,2420000);");
			db.execSQL("INSERT INTO EXP VALUES (305,2430000);");
			db.execSQL("INSERT INTO EXP VALUES (306,2440000);");
			db.execSQL("INSERT INTO EXP VALUES (307,2450000);");
			db.execSQL("INSERT INTO EXP VALUES (308,2460000);");
			db.execSQL("INSERT INTO EXP VALUES (309,2470000);");
			db.execSQL("INSERT INTO EXP VALUES (310,2480000);");
			db.execSQL("INSERT INTO EXP VALUES (311,2490000);");
			db.execSQL("INSERT INTO EXP VALUES (312,2500000);");
			db.execSQL("INSERT INTO EXP VALUES (313,2510000);");
			db.execSQL("INSERT INTO EXP VALUES (314,2520000);");
			db.execSQL("INSERT INTO EXP VALUES (315,2530000);");
			db.execSQL("INSERT INTO EXP VALUES (316,2540000);");
			db.execSQL("INSERT INTO EXP VALUES (317,2550000);");
			db.execSQL("INSERT INTO EXP VALUES (318,2560000);");
			db.execSQL("INSERT INTO EXP VALUES (319,2570000);");
			db.execSQL("INSERT INTO EXP VALUES (320,2580000);");
			db.execSQL("INSERT INTO EXP VALUES (321,2590000);");
			db.execSQL("INSERT INTO EXP VALUES (322,2600000);");
			db.execSQL("INSERT INTO EXP VALUES (323,2610000);");
			db.execSQL("INSERT INTO EXP VALUES (324,2620000);");
			db.execSQL("INSERT INTO EXP VALUES (325,2630000);");
			db.execSQL("INSERT INTO EXP VALUES (326,2640000);");
			db.execSQL("INSERT INTO EXP VALUES (327,2650000);");
			db.execSQL("INSERT INTO EXP VALUES (328,2660000);");
			db.execSQL("INSERT INTO EXP VALUES (329,2670000);");
			db.execSQL("INSERT INTO EXP VALUES (330,2680000);");
			db.execSQL("INSERT INTO EXP VALUES (331,2690000);");
			db.execSQL("INSERT INTO EXP VALUES (332,2700000);");
			db.execSQL("INSERT INTO EXP VALUES (333,2710000);");
			db.execSQL("INSERT INTO EXP VALUES (334,2720000);");
			db.execSQL("INSERT INTO EXP VALUES (335,2730000);");
			db.execSQL("INSERT INTO EXP VALUES (336,2740000);");
			db.execSQL("INSERT INTO EXP VALUES (337,2750000);");
			db.execSQL("INSERT INTO EXP VALUES (338,2760000);");
			db.execSQL("INSERT INTO EXP VALUES (339,2770000);");
			db.execSQL("INSERT INTO EXP VALUES (340,2780000);");
			db.execSQL("INSERT INTO EXP VALUES (341,2790000);");
			db.execSQL("INSERT INTO EXP VALUES (342,2800000);");
			db.execSQL("INSERT INTO EXP VALUES (343,2810000);");
			db.execSQL("INSERT INTO EXP VALUES (344,2820000);");
			db.execSQL("INSERT INTO EXP VALUES (345,2830000);");
			db.execSQL("INSERT INTO EXP VALUES (346,2840000);");
			db.execSQL("INSERT INTO EXP VALUES (347,2850000);");
			db.execSQL("INSERT INTO EXP VALUES (348,2860000);");
			db.execSQL("INSERT INTO EXP VALUES (349,2870000);");
			db.execSQL("INSERT INTO EXP VALUES (350,2880000);");
			db.execSQL("INSERT INTO EXP VALUES (351,2890000);");
			db.execSQL("INSERT INTO EXP VALUES (352,2900000);");
			db.execSQL("INSERT INTO EXP VALUES (353,2910000);");
			db.execSQL("INSERT INTO EXP VALUES (354,2920000);");
			db.execSQL("INSERT INTO EXP VALUES (355,2930000);");
			db.execSQL("INSERT INTO EXP VALUES (356,2940000);");
			db.execSQL("INSERT INTO EXP VALUES (357,2950000);");
			db.execSQL("INSERT INTO EXP VALUES (358,2960000);");
			db.execSQL("INSERT INTO EXP VALUES (359,2970000);");
			db.execSQL("INSERT INTO EXP VALUES (360,2980000);");
			db.execSQL("INSERT INTO EXP VALUES (361,2990000);");
			db.execSQL("INSERT INTO EXP VALUES (362,3000000);");
			db.execSQL("INSERT INTO EXP VALUES (363,3010000);");
			db.execSQL("INSERT INTO EXP VALUES (364,3020000);");
			db.execSQL("INSERT INTO EXP VALUES (365,3030000);");
			db.execSQL("INSERT INTO EXP VALUES (366,3040000);");
			db.execSQL("INSERT INTO EXP VALUES (367,3050000);");
			db.execSQL("INSERT INTO EXP VALUES (368,3060000);");
			db.execSQL("INSERT INTO EXP VALUES (369,3070000);");
			db.execSQL("INSERT INTO EXP VALUES (370,3080000);");
			db.execSQL("INSERT INTO EXP VALUES (371,3090000);");
			db.execSQL("INSERT INTO EXP VALUES (372,3100000);");
			db.execSQL("INSERT INTO EXP VALUES (373,3110000);");
			db.execSQL("INSERT INTO EXP VALUES (374,3120000);");
			db.execSQL("INSERT INTO EXP VALUES (375,3130000);");
			db.execSQL("INSERT INTO EXP VALUES (376,3140000);");
			db.execSQL("INSERT INTO EXP VALUES (377,3150000);");
			db.execSQL("INSERT INTO EXP VALUES (378,3160000);");
			db.execSQL("INSERT INTO EXP VALUES (379,3170000);");
			db.execSQL("INSERT INTO EXP VALUES (380,3180000);");
			db.execSQL("INSERT INTO EXP VALUES (381,3190000);");
			db.execSQL("INSERT INTO EXP VALUES (382,3200000);");
			db.execSQL("INSERT INTO EXP VALUES (383,3210000);");
			db.execSQL("INSERT INTO EXP VALUES (384,3220000);");
			db.execSQL("INSERT INTO EXP VALUES (385,3230000);");
			db.execSQL("INSERT INTO EXP VALUES (386,3240000);");
			db.execSQL("INSERT INTO EXP VALUES (387,3250000);");
			db.execSQL("INSERT INTO EXP VALUES (388,3260000);");
			db.execSQL("INSERT INTO EXP VALUES (389,3270000);");
			db.execSQL("INSERT INTO EXP VALUES (390,3280000);");
			db.execSQL("INSERT INTO EXP VALUES (391,3290000);");
			db.execSQL("INSERT INTO EXP VALUES (392,3300000);");
			db.execSQL("INSERT INTO EXP VALUES (393,3310000);");
			db.execSQL("INSERT INTO EXP VALUES (394,3320000);");
			db.execSQL("INSERT INTO EXP VALUES (395,3330000);");
			db.execSQL("INSERT INTO EXP VALUES (396,3340000);");
			db.execSQL("INSERT INTO EXP VALUES (397,3350000);");
			db.execSQL("INSERT INTO EXP VALUES (398,3360000);");
			db.execSQL("INSERT INTO EXP VALUES (399,3370000);");
			db.execSQL("INSERT INTO EXP VALUES (400,3380000);");
			db.execSQL("INSERT INTO EXP VALUES (401,3390000);");
			db.execSQL("INSERT INTO EXP VALUES (402,3400000);");
			db.execSQL("INSERT INTO EXP VALUES (403,3410000);");
			db.execSQL("INSERT INTO EXP VALUES (404,3420000);");
			db.execSQL("INSERT INTO EXP VALUES (405,3430000);");
			db.execSQL("INSERT INTO EXP VALUES (406,3440000);");
			db.execSQL("INSERT INTO EXP VALUES (407,3450000);");
			db.execSQL("INSERT INTO EXP VALUES (408,3460000);");
			db.execSQL("INSERT INTO EXP VALUES (409,3470000);");
			db.execSQL("INSERT INTO EXP VALUES (410,3480000);");
			db.execSQL("INSERT INTO EXP VALUES (411,3490000);");
			db.execSQL("INSERT INTO EXP VALUES (412,3500000);");
			db.execSQL("INSERT INTO EXP VALUES (413,3510000);");
			db.execSQL("INSERT INTO EXP VALUES (414,3520000);");
			db.execSQL("INSERT INTO EXP VALUES (415,3530000);");
			db.execSQL("INSERT INTO EXP VALUES (416,3540000);");
			db.execSQL("INSERT INTO EXP VALUES (417,3550000);");
			db.execSQL("INSERT INTO EXP VALUES (418,3560000);");
			db.execSQL("INSERT INTO EXP VALUES (419,3570000);");
			db.execSQL("INSERT INTO EXP VALUES (420,3580000);");
			db.execSQL("INSERT INTO EXP VALUES (421,3590000);");
			db.execSQL("INSERT INTO EXP VALUES (422,3600000);");
			db.execSQL("INSERT INTO EXP VALUES (423,3610000);");
			db.execSQL("INSERT INTO EXP VALUES (424,3620000);");
			db.execSQL("INSERT INTO EXP VALUES (425,3630000);");
			db.execSQL("INSERT INTO EXP VALUES (426,3640000);");
			db.execSQL("INSERT INTO EXP VALUES (427,3650000);");
			db.execSQL("INSERT INTO EXP VALUES (428,3660000);");
			db.execSQL("INSERT INTO EXP VALUES (429,3670000);");
			db.execSQL("INSERT INTO EXP VALUES (430,3680000);");
			db.execSQL("INSERT INTO EXP VALUES (431,3690000);");
			db.execSQL("INSERT INTO EXP VALUES (432,3700000);");
			db.execSQL("INSERT INTO EXP VALUES (433,3710000);");
			db.execSQL("INSERT INTO EXP VALUES (434,3720000);");
			db.execSQL("INSERT INTO EXP VALUES (435,3730000);");
			db.execSQL("INSERT INTO EXP VALUES (436,3740000);");
			db.execSQL("INSERT INTO EXP VALUES (437,3750000);");
			db.execSQL("INSERT INTO EXP VALUES (438,3760000);");
			db.execSQL("INSERT INTO EXP VALUES (439,3770000);");
			db.execSQL("INSERT INTO EXP VALUES (440,3780000);");
			db.execSQL("INSERT INTO EXP VALUES (441,3790000);");
			db.execSQL("INSERT INTO EXP VALUES (442,3800000);");
			db.execSQL("INSERT INTO EXP VALUES (443,3810000);");
			db.execSQL("INSERT INTO EXP VALUES (444,3820000);");
			db.execSQL("INSERT INTO EXP VALUES (445,3830000);");
			db.execSQL("INSERT INTO EXP VALUES (446,3840000);");
			db.execSQL("INSERT INTO EXP VALUES (447,3850000);");
			db.execSQL("INSERT INTO EXP VALUES (448,3860000);");
			db.execSQL("INSERT INTO EXP VALUES (449,3870000);");
			db.execSQL("INSERT INTO EXP VALUES (450,3880000);");
			db.execSQL("INSERT INTO EXP VALUES (451,3890000);");
			db.execSQL("INSERT INTO EXP VALUES (452,3900000);");
			db.execSQL("INSERT INTO EXP VALUES (453,3910000);");
			db.execSQL("INSERT INTO EXP VALUES (454,3920000);");
			db.execSQL("INSERT INTO EXP VALUES (455,3930000);");
			db.execSQL("INSERT INTO EXP VALUES (456,3940000);");
			db.execSQL("INSERT INTO EXP VALUES (457,3950000);");
			db.execSQL("INSERT INTO EXP VALUES (458,3960000);");
			db.execSQL("INSERT INTO EXP VALUES (459,3970000);");
			db.execSQL("INSERT INTO EXP VALUES (460,3980000);");
			db.execSQL("INSERT INTO EXP VALUES (461,3990000);");
			db.execSQL("INSERT INTO EXP VALUES (462,4000000);");
			db.execSQL("INSERT INTO EXP VALUES (463,4010000);");
			db.execSQL("INSERT INTO EXP VALUES (464,4020000);");
			db.execSQL("INSERT INTO EXP VALUES (465,4030000);");
			db.execSQL("INSERT INTO EXP VALUES (466,4040000);");
			db.execSQL("INSERT INTO EXP VALUES (467,4050000);");
			db.execSQL("INSERT INTO EXP VALUES (468,4060000);");
			db.execSQL("INSERT INTO EXP VALUES (469,4070000);");
			db.execSQL("INSERT INTO EXP VALUES (470,4080000);");
			db.execSQL("INSERT INTO EXP VALUES (471,4090000);");
			db.execSQL("INSERT INTO EXP VALUES (472,4100000);");
			db.execSQL("INSERT INTO EXP VALUES (473,4110000);");
			db.execSQL("INSERT INTO EXP VALUES (474,4120000);");
			db.execSQL("INSERT INTO EXP VALUES (475,4130000);");
			db.execSQL("INSERT INTO EXP VALUES (476,4140000);");
			db.execSQL("INSERT INTO EXP VALUES (477,4150000);");
			db.execSQL("INSERT INTO EXP VALUES (478,4160000);");
			db.execSQL("INSERT INTO EXP VALUES (479,4170000);");
			db.execSQL("INSERT INTO EXP VALUES (480,4180000);");
			db.execSQL("INSERT INTO EXP VALUES (481,4190000);");
			db.execSQL("INSERT INTO EXP VALUES (482,4200000);");
			db.execSQL("INSERT INTO EXP VALUES (483,4210000);");
			db.execSQL("INSERT INTO EXP VALUES (484,4220000);");
			db.execSQL("INSERT INTO EXP VALUES (485,4230000);");
			db.execSQL("INSERT INTO EXP VALUES (486,4240000);");
			db.execSQL("INSERT INTO EXP VALUES (487,4250000);");
			db.execSQL("INSERT INTO EXP VALUES (488,4260000);");
			db.execSQL("INSERT INTO EXP VALUES (489,4270000);");
			db.execSQL("INSERT INTO EXP VALUES (490,4280000);");
			db.execSQL("INSERT INTO EXP VALUES (491,4290000);");
			db.execSQL("INSERT INTO EXP VALUES (492,4300000);");
			db.execSQL("INSERT INTO EXP VALUES (493,4310000);");
			db.execSQL("INSERT INTO EXP VALUES (494,4320000);");
			db.execSQL("INSERT INTO EXP VALUES (495,4330000);");
			db.execSQL("INSERT INTO EXP VALUES (496,4340000);");
			db.execSQL("INSERT INTO EXP VALUES (497,4350000);");
			db.execSQL("INSERT INTO EXP VALUES (498,4360000);");
			db.execSQL("INSERT INTO EXP VALUES (499,4370000);");
			db.execSQL("INSERT INTO EXP VALUES (500,4380000);");
			db.execSQL("INSERT INTO EXP VALUES (501,4390000);");
			db.execSQL("INSERT INTO EXP VALUES (502,4400000);");
			db.execSQL("INSERT INTO EXP VALUES (503,4410000);");
			db.execSQL("INSERT INTO EXP VALUES (504,4420000);");
			db.execSQL("INSERT INTO EXP VALUES (505,4430000);");
			db.execSQL("INSERT INTO EXP VALUES (506,4440000);");
			db.execSQL("INSERT INTO EXP VALUES (507,4450000);");
			db.execSQL("INSERT INTO EXP VALUES (508,4460000);");
			db.execSQL("INSERT INTO EXP VALUES (509,4470000);");
			db.execSQL("INSERT INTO EXP VALUES (510,4480000);");
			db.execSQL("INSERT INTO EXP VALUES (511,4490000);");
			db.execSQL("INSERT INTO EXP VALUES (512,4500000);");
			db.execSQL("INSERT INTO EXP VALUES (513,4510000);");
			db.execSQL("INSERT INTO EXP VALUES (514,4520000);");
			db.execSQL("INSERT INTO EXP VALUES (515,4530000);");
			db.execSQL("INSERT INTO EXP VALUES (516,4540000);");
			db.execSQL("INSERT INTO EXP VALUES (517,4550000);");
			db.execSQL("INSERT INTO EXP VALUES (518,4560000);");
			db.execSQL("INSERT INTO EXP VALUES (519,4570000);");
			db.execSQL("INSERT INTO EXP VALUES (520,4580000);");
			db.execSQL("INSERT INTO EXP VALUES (521,4590000);");
			db.execSQL("INSERT INTO EXP VALUES (522,4600000);");
			db.execSQL("INSERT INTO EXP VALUES (523,4610000);");
			db.execSQL("INSERT INTO EXP VALUES (524,4620000);");
			db.execSQL("INSERT INTO EXP VALUES (525,4630000);");
			db.execSQL("INSERT INTO EXP VALUES (526,4640000);");
			db.execSQL("INSERT INTO EXP VALUES (527,4650000);");
			db.execSQL("INSERT INTO EXP VALUES (528,4660000);");
			db.execSQL("INSERT INTO EXP VALUES (529,4670000);");
			db.execSQL("INSERT INTO EXP VALUES (530,4680000);");
			db.execSQL("INSERT INTO EXP VALUES (531,4690000);");
			db.execSQL("INSERT INTO EXP VALUES (532,4700000);");
			db.execSQL("INSERT INTO EXP VALUES (533,4710000);");
			db.execSQL("INSERT INTO EXP VALUES (534,4720000);");
			db.execSQL("INSERT INTO EXP VALUES (535,4730000);");
			db.execSQL("INSERT INTO EXP VALUES (536,4740000);");
			db.execSQL("INSERT INTO EXP VALUES (537,4750000);");
			db.execSQL("INSERT INTO EXP VALUES (538,4760000);");
			db.execSQL("INSERT INTO EXP VALUES (539,4770000);");
			db.execSQL("INSERT INTO EXP VALUES (540,4780000);");
			db.execSQL("INSERT INTO EXP VALUES (541,4790000);");
			db.execSQL("INSERT INTO EXP VALUES (542,4800000);");
			db.execSQL("INSERT INTO EXP VALUES (543,4810000);");
			db.execSQL("INSERT INTO EXP VALUES (544,4820000);");
			db.execSQL("INSERT INTO EXP VALUES (545,4830000);");
			db.execSQL("INSERT INTO EXP VALUES (546,4840000);");
			db.execSQL("INSERT INTO EXP VALUES (547,4850000);");
			db.execSQL("INSERT INTO EXP VALUES (548,4860000);");
			db.execSQL("INSERT INTO EXP VALUES (549,4870000);");
			db.execSQL("INSERT INTO EXP VALUES (550,4880000);");
			db.execSQL("INSERT INTO EXP VALUES (551,4890000);");
			db.execSQL("INSERT INTO EXP VALUES (552,4900000);");
			db.execSQL("INSERT INTO EXP VALUES (553,4910000);");
			db.execSQL("INSERT INTO EXP VALUES (554,4920000);");
			db.execSQL("INSERT INTO EXP VALUES (555,4930000);");
			db.execSQL("INSERT INTO EXP VALUES (556,4940000);");
			db.execSQL("INSERT INTO EXP VALUES (557,4950000);");
			db.execSQL("INSERT INTO EXP VALUES (558,4960000);");
			db.execSQL("INSERT INTO EXP VALUES (559,4970000);");
			db.execSQL("INSERT INTO EXP VALUES (560,4980000);");
			db.execSQL("INSERT INTO EXP VALUES (561,4990000);");
			db.execSQL("INSERT INTO EXP VALUES (562,5000000);");
			db.execSQL("INSERT INTO EXP VALUES (563,5010000);");
			db.execSQL("INSERT INTO EXP VALUES (564,5020000);");
			db.execSQL("INSERT INTO EXP VALUES (565,5030000);");
			db.execSQL("INSERT INTO EXP VALUES (566,5040000);");
			db.execSQL("INSERT INTO EXP VALUES (567,5050000);");
			db.execSQL("INSERT INTO EXP VALUES (568,5060000);");
			db.execSQL("INSERT INTO EXP VALUES (569,5070000);");
			db.execSQL("INSERT INTO EXP VALUES (570,5080000);");
			db.execSQL("INSERT INTO EXP VALUES (571,5090000);");
			db.execSQL("INSERT INTO EXP VALUES (572,5100000);");
			db.execSQL("INSERT INTO EXP VALUES (573,5110000);");
			db.execSQL("INSERT INTO EXP VALUES (574,5120000);");
			db.execSQL("INSERT INTO EXP VALUES (575,5130000);");
			db.execSQL("INSERT INTO EXP VALUES (576,5140000);");
			db.execSQL("INSERT INTO EXP VALUES (577,5150000);");
			db.execSQL("INSERT INTO EXP VALUES (578,5160000);");
			db.execSQL("INSERT INTO EXP VALUES (579,5170000);");
			db.execSQL("INSERT INTO EXP VALUES (580,5180000);");
			db.execSQL("INSERT INTO EXP VALUES (581,5190000);");
			db.execSQL("INSERT INTO EXP VALUES (582,5200000);");
			db.execSQL("INSERT INTO EXP VALUES (583,5210000);");
			db.execSQL("INSERT INTO EXP VALUES (584,5220000);");
			db.execSQL("INSERT INTO EXP VALUES (585,5230000);");
			db.execSQL("INSERT INTO EXP VALUES (586,5240000);");
			db.execSQL("INSERT INTO EXP VALUES (587,5250000);");
			db.execSQL("INSERT INTO EXP VALUES (588,5260000);");
			db.execSQL("INSERT INTO EXP VALUES (589,5270000);");
			db.execSQL("INSERT INTO EXP VALUES (590,5280000);");
			db.execSQL("INSERT INTO EXP VALUES (591,5290000);");
			db.execSQL("INSERT INTO EXP VALUES (592,5300000);");
			db.execSQL("INSERT INTO EXP VALUES (593,5310000);");
			db.execSQL("INSERT INTO EXP VALUES (594,5320000);");
			db.execSQL("INSERT INTO EXP VALUES (595,5330000);");
			db.execSQL("INSERT INTO EXP VALUES (596,5340000);");
			db.execSQL("INSERT INTO EXP VALUES (597,5350000);");
			db.execSQL("INSERT INTO EXP VALUES (598,5360000);");
			db.execSQL("INSERT INTO EXP VALUES (599,5370000);");
			db.execSQL("INSERT INTO EXP VALUES (600,5380000);");
			db.execSQL("INSERT INTO EXP VALUES (601,5390000);");
			db.execSQL("INSERT INTO EXP VALUES (602,5400000);");
			db.execSQL("INSERT INTO EXP VALUES (603,5410000);");
			db.execSQL("INSERT INTO EXP VALUES (604,5420000);");
			db.execSQL("INSERT INTO EXP VALUES (605,5430000);");
			db.execSQL("INSERT INTO EXP VALUES (606,5440000);");
			db.execSQL("INSERT INTO EXP VALUES (607,5450000);");
			db.execSQL("INSERT INTO EXP VALUES (608,5460000);");
			db.execSQL("INSERT INTO EXP VALUES (609,5470000);");
			db.execSQL("INSERT INTO EXP VALUES (610,5480000);");
			db.execSQL("INSERT INTO EXP VALUES (611,5490000);");
			db.execSQL("INSERT INTO EXP VALUES (612,5500000);");
			db.execSQL("INSERT INTO EXP VALUES (613,5510000);");
			db.execSQL("INSERT INTO EXP VALUES (614,5520000);");
			db.execSQL("INSERT INTO EXP VALUES (615,5530000);");
			db.execSQL("INSERT INTO EXP VALUES (616,5540000);");
			db.execSQL("INSERT INTO EXP VALUES (617,5550000);");
			db.execSQL("INSERT INTO EXP VALUES (618,5560000);");
			db.execSQL("INSERT INTO EXP VALUES (619,5570000);");
			db.execSQL("INSERT INTO EXP VALUES (620,5580000);");
			db.execSQL("INSERT INTO EXP VALUES (621,5590000);");
			db.execSQL("INSERT INTO EXP VALUES (622,5600000);");
			db.execSQL("INSERT INTO EXP VALUES (623,5610000);");
			db.execSQL("INSERT INTO EXP VALUES (624,5620000);");
			db.execSQL("INSERT INTO EXP VALUES (625,5630000);");
			db.execSQL("INSERT INTO EXP VALUES (626,5640000);");
			db.execSQL("INSERT INTO EXP VALUES (627,5650000);");
			db.execSQL("INSERT INTO EXP VALUES (628,5660000);");
			db.execSQL("INSERT INTO EXP VALUES (629,5670000);");
			db.execSQL("INSERT INTO EXP VALUES (630,5680000);");
			db.execSQL("INSERT INTO EXP VALUES (631,5690000);");
			db.execSQL("INSERT INTO EXP VALUES (632,5700000);");
			db.execSQL("INSERT INTO EXP VALUES (633,5710000);");
			db.execSQL("INSERT INTO EXP VALUES (634,5720000);");
			db.execSQL("INSERT INTO EXP VALUES (635,5730000);");
			db.execSQL("INSERT INTO EXP VALUES (636,5740000);");
			db.execSQL("INSERT INTO EXP VALUES (637,5750000);");
			db.execSQL("INSERT INTO EXP VALUES (638,5760000);");
			db.execSQL("INSERT INTO EXP VALUES (639,5770000);");
			db.execSQL("INSERT INTO EXP VALUES (640,5780000);");
			db.execSQL("INSERT INTO EXP VALUES (641,5790000);");
			db.execSQL("INSERT INTO EXP VALUES (642,5800000);");
			db.execSQL("INSERT INTO EXP VALUES (643,5810000);");
			db.execSQL("INSERT INTO EXP VALUES (644,5820000);");
			db.execSQL("INSERT INTO EXP VALUES (645,5830000);");
			db.execSQL("INSERT INTO EXP VALUES (646,5840000);");
			db.execSQL("INSERT INTO EXP VALUES (647,5850000);");
			db.execSQL("INSERT INTO EXP VALUES (648,5860000);");
			db.execSQL("INSERT INTO EXP VALUES (649,5870000);");
			db.execSQL("INSERT INTO EXP VALUES (650,5880000);");
			db.execSQL("INSERT INTO EXP VALUES (651,5890000);");
			db.execSQL("INSERT INTO EXP VALUES (652,5900000);");
			db.execSQL("INSERT INTO EXP VALUES (653,5910000);");
			db.execSQL("INSERT INTO EXP VALUES (654,5920000);");
			db.execSQL("INSERT INTO EXP VALUES (655,5930000);");
			db.execSQL("INSERT INTO EXP VALUES (656,5940000);");
			db.execSQL("INSERT INTO EXP VALUES (657,5950000);");
			db.execSQL("INSERT INTO EXP VALUES (658,5960000);");
			db.execSQL("INSERT INTO EXP VALUES (659,5970000);");
			db.execSQL("INSERT INTO EXP VALUES (660,5980000);");
			db.execSQL("INSERT INTO EXP VALUES (661,5990000);");
			db.execSQL("INSERT INTO EXP VALUES (662,6000000);");
			db.execSQL("INSERT INTO EXP VALUES (663,6010000);");
			db.execSQL("INSERT INTO EXP VALUES (664,6020000);");
			db.execSQL("INSERT INTO EXP VALUES (665,6030000);");
			db.execSQL("INSERT INTO EXP VALUES (666,6040000);");
			db.execSQL("INSERT INTO EXP VALUES (667,6050000);");
			db.execSQL("INSERT INTO EXP VALUES (668,6060000);");
			db.execSQL("INSERT INTO EXP VALUES (669,6070000);");
			db.execSQL("INSERT INTO EXP VALUES (670,6080000);");
			db.execSQL("INSERT INTO EXP VALUES (671,6090000);");
			db.execSQL("INSERT INTO EXP VALUES (672,6100000);");
			db.execSQL("INSERT INTO EXP VALUES (673,6110000);");
			db.execSQL("INSERT INTO EXP VALUES (674,6120000);");
			db.execSQL("INSERT INTO EXP VALUES (675,6130000);");
			db.execSQL("INSERT INTO EXP VALUES (676,6140000);");
			db.execSQL("INSERT INTO EXP VALUES (677,6150000);");
			db.execSQL("INSERT INTO EXP VALUES (678,6160000);");
			db.execSQL("INSERT INTO EXP VALUES (679,6170000);");
			db.execSQL("INSERT INTO EXP VALUES (680,6180000);");
			db.execSQL("INSERT INTO EXP VALUES (681,6190000);");
			db.execSQL("INSERT INTO EXP VALUES (682,6200000);");
			db.execSQL("INSERT INTO EXP VALUES (683,6210000);");
			db.execSQL("INSERT INTO EXP VALUES (684,6220000);");
			db.execSQL("INSERT INTO EXP VALUES (685,6230000);");
			db.execSQL("INSERT INTO EXP VALUES (686,6240000);");
			db.execSQL("INSERT INTO EXP VALUES (687,6250000);");
			db.execSQL("INSERT INTO EXP VALUES (688,6260000);");
			db.execSQL("INSERT INTO EXP VALUES (689,6270000);");
			db.execSQL("INSERT INTO EXP VALUES (690,6280000);");
			db.execSQL("INSERT INTO EXP VALUES (691,6290000);");
			db.execSQL("INSERT INTO EXP VALUES (692,6300000);");
			db.execSQL("INSERT INTO EXP VALUES (693,6310000);");
			db.execSQL("INSERT INTO EXP VALUES (694,6320000);");
			db.execSQL("INSERT INTO EXP VALUES (695,6330000);");
			db.execSQL("INSERT INTO EXP VALUES (696,6340000);");
			db.execSQL("INSERT INTO EXP VALUES (697,6350000);");
			db.execSQL("INSERT INTO EXP VALUES (698,6360000);");
			db.execSQL("INSERT INTO EXP VALUES (699,6370000);");
			db.execSQL("INSERT INTO EXP VALUES (700,6380000);");
			db.execSQL("INSERT INTO EXP VALUES (701,6390000);");
			db.execSQL("INSERT INTO EXP VALUES (702,6400000);");
			db.execSQL("INSERT INTO EXP VALUES (703,6410000);");
			db.execSQL("INSERT INTO EXP VALUES (704,6420000);");
			db.execSQL("INSERT INTO EXP VALUES (705,6430000);");
			db.execSQL("INSERT INTO EXP VALUES (706,6440000);");
			db.execSQL("INSERT INTO EXP VALUES (707,6450000);");
			db.execSQL("INSERT INTO EXP VALUES (708,6460000);");
			db.execSQL("INSERT INTO EXP VALUES (709,6470000);");
			db.execSQL("INSERT INTO EXP VALUES (710,6480000);");
			db.execSQL("INSERT INTO EXP VALUES (711,6490000);");
			db.execSQL("INSERT INTO EXP VALUES (712,6500000);");
			db.execSQL("INSERT INTO EXP VALUES (713,6510000);");
			db.execSQL("INSERT INTO EXP VALUES (714,6520000);");
			db.execSQL("INSERT INTO EXP VALUES (715,6530000);");
			db.execSQL("INSERT INTO EXP VALUES (716,6540000);");
			db.execSQL("INSERT INTO EXP VALUES (717,6550000);");
			db.execSQL("INSERT INTO EXP VALUES (718,6560000);");
			db.execSQL("INSERT INTO EXP VALUES (719,6570000);");
			db.execSQL("INSERT INTO EXP VALUES (720,6580000);");
			db.execSQL("INSERT INTO EXP VALUES (721,6590000);");
			db.execSQL("INSERT INTO EXP VALUES (722,6600000);");
			db.execSQL("INSERT INTO EXP VALUES (723,6610000);");
			db.execSQL("INSERT INTO EXP VALUES (724,6620000);");
			db.execSQL("INSERT INTO EXP VALUES (725,6630000);");
			db.execSQL("INSERT INTO EXP VALUES (726,6640000);");
			db.execSQL("INSERT INTO EXP VALUES (727,6650000);");
			db.execSQL("INSERT INTO EXP VALUES (728,6660000);");
			db.execSQL("INSERT INTO EXP VALUES (729,6670000);");
			db.execSQL("INSERT INTO EXP VALUES (730,6680000);");
			db.execSQL("INSERT INTO EXP VALUES (731,6690000);");
			db.execSQL("INSERT INTO EXP VALUES (732,6700000);");
			db.execSQL("INSERT INTO EXP VALUES (733,6710000);");
			db.execSQL("INSERT INTO EXP VALUES (734,6720000);");
			db.execSQL("INSERT INTO EXP VALUES (735,6730000);");
			db.execSQL("INSERT INTO EXP VALUES (736,6740000);");
			db.execSQL("INSERT INTO EXP VALUES (737,6750000);");
			db.execSQL("INSERT INTO EXP VALUES (738,6760000);");
			db.execSQL("INSERT INTO EXP VALUES (739,6770000);");
			db.execSQL("INSERT INTO EXP VALUES (740,6780000);");
			db.execSQL("INSERT INTO EXP VALUES (741,6790000);");
			db.execSQL("INSERT INTO EXP VALUES (742,6800000);");
			db.execSQL("INSERT INTO EXP VALUES (743,6810000);");
			db.execSQL("INSERT INTO EXP VALUES (744,6820000);");
			db.execSQL("INSERT INTO EXP VALUES (745,6830000);");
			db.execSQL("INSERT INTO EXP VALUES (746,6840000);");
			db.execSQL("INSERT INTO EXP VALUES (747,6850000);");
			db.execSQL("INSERT INTO EXP VALUES (748,6860000);");
			db.execSQL("INSERT INTO EXP VALUES (749,6870000);");
			db.execSQL("INSERT INTO EXP VALUES (750,6880000);");
			db.execSQL("INSERT INTO EXP VALUES (751,6890000);");
			db.execSQL("INSERT INTO EXP VALUES (752,6900000);");
			db.execSQL("INSERT INTO EXP VALUES (753,6910000);");
			db.execSQL("INSERT INTO EXP VALUES (754,6920000);");
			db.execSQL("INSERT INTO EXP VALUES (755,6930000);");
			db.execSQL("INSERT INTO EXP VALUES (756,6940000);");
			db.execSQL("INSERT INTO EXP VALUES (757,6950000);");
			db.execSQL("INSERT INTO EXP VALUES (758,6960000);");
			db.execSQL("INSERT INTO EXP VALUES (759,6970000);");
			db.execSQL("INSERT INTO EXP VALUES (760,6980000);");
			db.execSQL("INSERT INTO EXP VALUES (761,6990000);");
			db.execSQL("INSERT INTO EXP VALUES (762,7000000);");
			db.execSQL("INSERT INTO EXP VALUES (763,7010000);");
			db.execSQL("INSERT INTO EXP VALUES (764,7020000);");
			db.execSQL("INSERT INTO EXP VALUES (765,7030000);");
			db.execSQL("INSERT INTO EXP VALUES (766,7040000);");
			db.execSQL("INSERT INTO EXP VALUES (767,7050000);");
			db.execSQL("INSERT INTO EXP VALUES (768,7060000);");
			db.execSQL("INSERT INTO EXP VALUES (769,7070000);");
			db.execSQL("INSERT INTO EXP VALUES (770,7080000);");
			db.execSQL("INSERT INTO EXP VALUES (771,7090000);");
			db.execSQL("INSERT INTO EXP VALUES (772,7100000);");
			db.execSQL("INSERT INTO EXP VALUES (773,7110000);");
			db.execSQL("INSERT INTO EXP VALUES (774,7120000);");
			db.execSQL("INSERT INTO EXP VALUES (775,7130000);");
			db.execSQL("INSERT INTO EXP VALUES (776,7140000);");
			db.execSQL("INSERT INTO EXP VALUES (777,7150000);");
			db.execSQL("INSERT INTO EXP VALUES (778,7160000);");
			db.execSQL("INSERT INTO EXP VALUES (779,7170000);");
			db.execSQL("INSERT INTO EXP VALUES (780,7180000);");
			db.execSQL("INSERT INTO EXP VALUES (781,7190000);");
			db.execSQL("INSERT INTO EXP VALUES (782,7200000);");
			db.execSQL("INSERT INTO EXP VALUES (783,7210000);");
			db.execSQL("INSERT INTO EXP VALUES (784,7220000);");
			db.execSQL("INSERT INTO EXP VALUES (785,7230000);");
			db.execSQL("INSERT INTO EXP VALUES (786,7240000);");
			db.execSQL("INSERT INTO EXP VALUES (787,7250000);");
			db.execSQL("INSERT INTO EXP VALUES (788,7260000);");
			db.execSQL("INSERT INTO EXP VALUES (789,7270000);");
			db.execSQL("INSERT INTO EXP VALUES (790,7280000);");
			db.execSQL("INSERT INTO EXP VALUES (791,7290000);");
			db.execSQL("INSERT INTO EXP VALUES (792,7300000);");
			db.execSQL("INSERT INTO EXP VALUES (793,7310000);");
			db.execSQL("INSERT INTO EXP VALUES (794,7320000);");
			db.execSQL("INSERT INTO EXP VALUES (795,7330000);");
			db.execSQL("INSERT INTO EXP VALUES (796,7340000);");
			db.execSQL("INSERT INTO EXP VALUES (797,7350000);");
			db.execSQL("INSERT INTO EXP VALUES (798,7360000);");
			db.execSQL("INSERT INTO EXP VALUES (799,7370000);");
			db.execSQL("INSERT INTO EXP VALUES (800,7380000);");
			db.execSQL("INSERT INTO EXP VALUES (801,7390000);");
			db.execSQL("INSERT INTO EXP VALUES (802,7400000);");
			db.execSQL("INSERT INTO EXP VALUES (803,7410000);");
			db.execSQL("INSERT INTO EXP VALUES (804,7420000);");
			db.execSQL("INSERT INTO EXP VALUES (805,7430000);");
			db.execSQL("INSERT INTO EXP VALUES (806,7440000);");
			db.execSQL("INSERT INTO EXP VALUES (807,7450000);");
			db.execSQL("INSERT INTO EXP VALUES (808,7460000);");
			db.execSQL("INSERT INTO EXP VALUES (809,7470000);");
			db.execSQL("INSERT INTO EXP VALUES (810,7480000);");
			db.execSQL("INSERT INTO EXP VALUES (811,7490000);");
			db.execSQL("INSERT INTO EXP VALUES (812,7500000);");
			db.execSQL("INSERT INTO EXP VALUES (813,7510000);");
			db.execSQL("INSERT INTO EXP VALUES (814,7520000);");
			db.execSQL("INSERT INTO EXP VALUES (815,7530000);");
			db.execSQL("INSERT INTO EXP VALUES (816,7540000);");
			db.execSQL("INSERT INTO EXP VALUES (817,7550000);");
			db.execSQL("INSERT INTO EXP VALUES (818,7560000);");
			db.execSQL("INSERT INTO EXP VALUES (819,7570000);");
			db.execSQL("INSERT INTO EXP VALUES (820,7580000);");
			db.execSQL("INSERT INTO EXP VALUES (821,7590000);");
			db.execSQL("INSERT INTO EXP VALUES (822,7600000);");
			db.execSQL("INSERT INTO EXP VALUES (823,7610000);");
			db.execSQL("INSERT INTO EXP VALUES (824,7620000);");
			db.execSQL("INSERT INTO EXP VALUES (825,7630000);");
			db.execSQL("INSERT INTO EXP VALUES (826,7640000);");
			db.execSQL("INSERT INTO EXP VALUES (827,7650000);");
			db.execSQL("INSERT INTO EXP VALUES (828,7660000);");
			db.execSQL("INSERT INTO EXP VALUES (829,7670000);");
			db.execSQL("INSERT INTO EXP VALUES (830,7680000);");
			db.execSQL("INSERT INTO EXP VALUES (831,7690000);");
			db.execSQL("INSERT INTO EXP VALUES (832,7700000);");
			db.execSQL("INSERT INTO EXP VALUES (833,7710000);");
			db.execSQL("INSERT INTO EXP VALUES (834,7720000);");
			db.execSQL("INSERT INTO EXP VALUES (835,7730000);");
			db.execSQL("INSERT INTO EXP VALUES (836,7740000);");
			db.execSQL("INSERT INTO EXP VALUES (837,7750000);");
			db.execSQL("INSERT INTO EXP VALUES (838,7760000);");
			db.execSQL("INSERT INTO EXP VALUES (839,7770000);");
			db.execSQL("INSERT INTO EXP VALUES (840,7780000);");
			db.execSQL("INSERT INTO EXP VALUES (841,7790000);");
			db.execSQL("INSERT INTO EXP VALUES (842,7800000);");
			db.execSQL("INSERT INTO EXP VALUES (843,7810000);");
			db.execSQL("INSERT INTO EXP VALUES (844,7820000);");
			db.execSQL("INSERT INTO EXP VALUES (845,7830000);");
			db.execSQL("INSERT INTO EXP VALUES (846,7840000);");
			db.execSQL("INSERT INTO EXP VALUES (847,7850000);");
			db.execSQL("INSERT INTO EXP VALUES (848,7860000);");
			db.execSQL("INSERT INTO EXP VALUES (849,7870000);");
			db.execSQL("INSERT INTO EXP VALUES (850,7880000);");
			db.execSQL("INSERT INTO EXP VALUES (851,7890000);");
			db.execSQL("INSERT INTO EXP VALUES (852,7900000);");
			db.execSQL("INSERT INTO EXP VALUES (853,7910000);");
			db.execSQL("INSERT INTO EXP VALUES (854,7920000);");
			db.execSQL("INSERT INTO EXP VALUES (855,7930000);");
			db.execSQL("INSERT INTO EXP VALUES (856,7940000);");
			db.execSQL("INSERT INTO EXP VALUES (857,7950000);");
			db.execSQL("INSERT INTO EXP VALUES (858,7960000);");
			db.execSQL("INSERT INTO EXP VALUES (859,7970000);");
			db.execSQL("INSERT INTO EXP VALUES (860,7980000);");
			db.execSQL("INSERT INTO EXP VALUES (861,7990000);");
			db.execSQL("INSERT INTO EXP VALUES (862,8000000);");
			db.execSQL("INSERT INTO EXP VALUES (863,8010000);");
			db.execSQL("INSERT INTO EXP VALUES (864,8020000);");
			db.execSQL("INSERT INTO EXP VALUES (865,8030000);");
			db.execSQL("INSERT INTO EXP VALUES (866,8040000);");
			db.execSQL("INSERT INTO EXP VALUES (867,8050000);");
			db.execSQL("INSERT INTO EXP VALUES (868,8060000);");
			db.execSQL("INSERT INTO EXP VALUES (869,8070000);");
			db.execSQL("INSERT INTO EXP VALUES (870,8080000);");
			db.execSQL("INSERT INTO EXP VALUES (871,8090000);");
			db.execSQL("INSERT INTO EXP VALUES (872,8100000);");
			db.execSQL("INSERT INTO EXP VALUES (873,8110000);");
			db.execSQL("INSERT INTO EXP VALUES (874,8120000);");
			db.execSQL("INSERT INTO EXP VALUES (875,8130000);");
			db.execSQL("INSERT INTO EXP VALUES (876,8140000);");
			db.execSQL("INSERT INTO EXP VALUES (877,8150000);");
			db.execSQL("INSERT INTO EXP VALUES (878,8160000);");
			db.execSQL("INSERT INTO EXP VALUES (879,8170000);");
			db.execSQL("INSERT INTO EXP VALUES (880,8180000);");
			db.execSQL("INSERT INTO EXP VALUES (881,8190000);");
			db.execSQL("INSERT INTO EXP VALUES (882,8200000);");
			db.execSQL("INSERT INTO EXP VALUES (883,8210000);");
			db.execSQL("INSERT INTO EXP VALUES (884,8220000);");
			db.execSQL("INSERT INTO EXP VALUES (885,8230000);");
			db.execSQL("INSERT INTO EXP VALUES (886,8240000);");
			db.execSQL("INSERT INTO EXP VALUES (887,8250000);");
			db.execSQL("INSERT INTO EXP VALUES (888,8260000);");
			db.execSQL("INSERT INTO EXP VALUES (889,8270000);");
			db.execSQL("INSERT INTO EXP VALUES (890,8280000);");
			db.execSQL("INSERT INTO EXP VALUES (891,8290000);");
			db.execSQL("INSERT INTO EXP VALUES (892,8300000);");
			db.execSQL("INSERT INTO EXP VALUES (893,8310000);");
			db.execSQL("INSERT INTO EXP VALUES (894,8320000);");
			db.execSQL("INSERT INTO EXP VALUES (895,8330000);");
			db.execSQL("INSERT INTO EXP VALUES (896,8340000);");
			db.execSQL("INSERT INTO EXP VALUES (897,8350000);");
			db.execSQL("INSERT INTO EXP VALUES (898,8360000);");
			db.execSQL("INSERT INTO EXP VALUES (899,8370000);");
			db.execSQL("INSERT INTO EXP VALUES (900,8380000);");
			db.execSQL("INSERT INTO EXP VALUES (901,8390000);");
			db.execSQL("INSERT INTO EXP VALUES (902,8400000);");
			db.execSQL("INSERT INTO EXP VALUES (903,8410000);");
			db.execSQL("INSERT INTO EXP VALUES (904,8420000);");
			db.execSQL("INSERT INTO EXP VALUES (905,8430000);");
			db.execSQL("INSERT INTO EXP VALUES (906,8440000);");
			db.execSQL("INSERT INTO EXP VALUES (907,8450000);");
			db.execSQL("INSERT INTO EXP VALUES (908,8460000);");
			db.execSQL("INSERT INTO EXP VALUES (909,8470000);");
			db.execSQL("INSERT INTO EXP VALUES (910,8480000);");
			db.execSQL("INSERT INTO EXP VALUES (911,8490000);");
			db.execSQL("INSERT INTO EXP VALUES (912,8500000);");
			db.execSQL("INSERT INTO EXP VALUES (913,8510000);");
			db.execSQL("INSERT INTO EXP VALUES (914,8520000);");
			db.execSQL("INSERT INTO EXP VALUES (915,8530000);");
			db.execSQL("INSERT INTO EXP VALUES (916,8540000);");
			db.execSQL("INSERT INTO EXP VALUES (917,8550000);");
			db.execSQL("INSERT INTO EXP VALUES (918,8560000);");
			db.execSQL("INSERT INTO EXP VALUES (919,8570000);");
			db.execSQL("INSERT INTO EXP VALUES (920,8580000);");
			db.execSQL("INSERT INTO EXP VALUES (921,8590000);");
			db.execSQL("INSERT INTO EXP VALUES (922,8600000);");
			db.execSQL("INSERT INTO EXP VALUES (923,8610000);");
			db.execSQL("INSERT INTO EXP VALUES (924,8620000);");
			db.execSQL("INSERT INTO EXP VALUES (925,8630000);");
			db.execSQL("INSERT INTO EXP VALUES (926,8640000);");
			db.execSQL("INSERT INTO EXP VALUES (927,8650000);");
			db.execSQL("INSERT INTO EXP VALUES (928,8660000);");
			db.execSQL("INSERT INTO EXP VALUES (929,8670000);");
			db.execSQL("INSERT INTO EXP VALUES (930,8680000);");
			db.execSQL("INSERT INTO EXP VALUES (931,8690000);");
			db.execSQL("INSERT INTO EXP VALUES (932,8700000);");
			db.execSQL("INSERT INTO EXP VALUES (933,8710000);");
			db.execSQL("INSERT INTO EXP VALUES (934,8720000);");
			db.execSQL("INSERT INTO EXP VALUES (935,8730000);");
			db.execSQL("INSERT INTO EXP VALUES (936,8740000);");
			db.execSQL("INSERT INTO EXP VALUES (937,8750000);");
			db.execSQL("INSERT INTO EXP VALUES (938,8760000);");
			db.execSQL("INSERT INTO EXP VALUES (939,8770000);");
			db.execSQL("INSERT INTO EXP VALUES (940,8780000);");
			db.execSQL("INSERT INTO EXP VALUES (941,8790000);");
			db.execSQL("INSERT INTO EXP VALUES (942,8800000);");
			db.execSQL("INSERT INTO EXP VALUES (943,8810000);");
			db.execSQL("INSERT INTO EXP VALUES (944,8820000);");
			db.execSQL("INSERT INTO EXP VALUES (945,8830000);");
			db.execSQL("INSERT INTO EXP VALUES (946,8840000);");
			db.execSQL("INSERT INTO EXP VALUES (947,8850000);");
			db.execSQL("INSERT INTO EXP VALUES (948,8860000);");
			db.execSQL("INSERT INTO EXP VALUES (949,8870000);");
			db.execSQL("INSERT INTO EXP VALUES (950,8880000);");
			db.execSQL("INSERT INTO EXP VALUES (951,8890000);");
			db.execSQL("INSERT INTO EXP VALUES (952,8900000);");
			db.execSQL("INSERT INTO EXP VALUES (953,8910000);");
			db.execSQL("INSERT INTO EXP VALUES (954,8920000);");
			db.execSQL("INSERT INTO EXP VALUES (955,8930000);");
			db.execSQL("INSERT INTO EXP VALUES (956,8940000);");
			db.execSQL("INSERT INTO EXP VALUES (957,8950000);");
			db.execSQL("INSERT INTO EXP VALUES (958,8960000);");
			db.execSQL("INSERT INTO EXP VALUES (959,8970000);");
			db.execSQL("INSERT INTO EXP VALUES (960,8980000);");
			db.execSQL("INSERT INTO EXP VALUES (961,8990000);");
			db.execSQL("INSERT INTO EXP VALUES (962,9000000);");
			db.execSQL("INSERT INTO EXP VALUES (963,9010000);");
			db.execSQL("INSERT INTO EXP VALUES (964,9020000);");
			db.execSQL("INSERT INTO EXP VALUES (965,9030000);");
			db.execSQL("INSERT INTO EXP VALUES (966,9040000);");
			db.execSQL("INSERT INTO EXP VALUES (967,9050000);");
			db.execSQL("INSERT INTO EXP VALUES (968,9060000);");
			db.execSQL("INSERT INTO EXP VALUES (969,9070000);");
			db.execSQL("INSERT INTO EXP VALUES (970,9080000);");
			db.execSQL("INSERT INTO EXP VALUES (971,9090000);");
			db.execSQL("INSERT INTO EXP VALUES (972,9100000);");
			db.execSQL("INSERT INTO EXP VALUES (973,9110000);");
			db.execSQL("INSERT INTO EXP VALUES (974,9120000);");
			db.execSQL("INSERT INTO EXP VALUES (975,9130000);");
			db.execSQL("INSERT INTO EXP VALUES (976,9140000);");
			db.execSQL("INSERT INTO EXP VALUES (977,9150000);");
			db.execSQL("INSERT INTO EXP VALUES (978,9160000);");
			db.execSQL("INSERT INTO EXP VALUES (979,9170000);");
			db.execSQL("INSERT INTO EXP VALUES (980,9180000);");
			db.execSQL("INSERT INTO EXP VALUES (981,9190000);");
			db.execSQL("INSERT INTO EXP VALUES (982,9200000);");
			db.execSQL("INSERT INTO EXP VALUES (983,9210000);");
			db.execSQL("INSERT INTO EXP VALUES (984,9220000);");
			db.execSQL("INSERT INTO EXP VALUES (985,9230000);");
			db.execSQL("INSERT INTO EXP VALUES (986,9240000);");
			db.execSQL("INSERT INTO EXP VALUES (987,9250000);");
			db.execSQL("INSERT INTO EXP VALUES (988,9260000);");
			db.execSQL("INSERT INTO EXP VALUES (989,9270000);");
			db.execSQL("INSERT INTO EXP VALUES (990,9280000);");
			db.execSQL("INSERT INTO EXP VALUES (991,9290000);");
			db.execSQL("INSERT INTO EXP VALUES (992,9300000);");
			db.execSQL("INSERT INTO EXP VALUES (993,9310000);");
			db.execSQL("INSERT INTO EXP VALUES (994,9320000);");
			db.execSQL("INSERT INTO EXP VALUES (995,9330000);");
			db.execSQL("INSERT INTO EXP VALUES (996,9340000);");
			db.execSQL("INSERT INTO EXP VALUES (997,9350000);");
			db.execSQL("INSERT INTO EXP VALUES (998,9360000);");
			db.execSQL("INSERT INTO EXP VALUES (999,9370000);");
			// Level 1000 gets the same 9999999999 as the version-4 branch, a value that fits only
			// in a 64-bit integer.
			db.execSQL("INSERT INTO EXP VALUES (1000,9999999999);");

			// アップデート：ステージ
			db.execSQL("INSERT INTO STAGE VALUES (76,61,1,100,7,30,0);");
			// Stages 76 to 96 with the same values as the version-4 branch and the onCreate seed.
			db.execSQL("INSERT INTO STAGE VALUES (77,61,2,120,7,30,0);");
			db.execSQL("INSERT INTO STAGE VALUES (78,61,3,140,7,30,0);");
			db.execSQL("INSERT INTO STAGE VALUES (79,62,1,120,8,34,0);");
			db.execSQL("INSERT INTO STAGE VALUES (80,62,2,142,8,34,0);");
			db.execSQL("INSERT INTO STAGE VALUES (81,62,3,164,8,34,0);");
			db.execSQL("INSERT INTO STAGE VALUES (82,63,1,142,8,38,0);");
			db.execSQL("INSERT INTO STAGE VALUES (83,63,2,166,8,38,0);");
			db.execSQL("INSERT INTO STAGE VALUES (84,63,3,180,8,38,0);");
			db.execSQL("INSERT INTO STAGE VALUES (85,64,1,166,8,42,0);");
			db.execSQL("INSERT INTO STAGE VALUES (86,64,2,192,8,42,0);");
			db.execSQL("INSERT INTO STAGE VALUES (87,64,3,218,8,42,0);");
			db.execSQL("INSERT INTO STAGE VALUES (88,65,1,192,9,46,0);");
			db.execSQL("INSERT INTO STAGE VALUES (89,65,2,220,9,46,0);");
			db.execSQL("INSERT INTO STAGE VALUES (90,65,3,248,9,46,0);");
			db.execSQL("INSERT INTO STAGE VALUES (91,66,1,220,9,50,0);");
			db.execSQL("INSERT INTO STAGE VALUES (92,66,2,250,9,50,0);");
			db.execSQL("INSERT INTO STAGE VALUES (93,66,3,280,9,50,0);");
			db.execSQL("INSERT INTO STAGE VALUES (94,67,1,250,9,60,0);");
			db.execSQL("INSERT INTO STAGE VALUES (95,67,2,282,9,60,0);");
			db.execSQL("INSERT INTO STAGE VALUES (96,67,3,314,9,60,0);");

			// アップデート：アイテム
			db.execSQL("INSERT INTO ITEM VALUES (142,1,61,102400,0,1,13,'スクラマサクス','',1,90,12,36,26,100,1);");
			// Items 142 to 165, identical to the version-4 branch, including the wording of item
			// 146's name.
			db.execSQL("INSERT INTO ITEM VALUES (143,0,99,204800,0,1,15,'宝剣マグ・メル','',1,150,20,77,18,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (144,0,99,204800,0,1,16,'瞬速の短剣','',1,100,15,70,20,200,1);");
			db.execSQL("INSERT INTO ITEM VALUES (145,1,61,102400,0,2,13,'レーヴァテイン','',2,130,13,48,18,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (146,0,99,204800,0,2,15,'魔剣ゾティーク','',2,195,21,90,14,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (147,0,99,204800,0,2,16,'神剣ヴァナヘイム','',2,185,19,87,15,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (148,1,61,102400,0,3,13,'デストロイヤー','',3,190,14,62,13,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (149,0,99,204800,0,3,15,'獣長の斧','',3,240,25,95,10,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (150,0,99,204800,0,3,16,'覇斧ユースダリル','',3,255,27,99,8,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (151,1,61,102400,0,5,11,'マクシミリアン','',0,130,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (152,0,99,10,0,5,12,'覇者の鎧','',0,180,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (153,0,99,10,0,6,38,'プラチナの腕輪','HP40%アップ',0,40,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (154,0,99,10,0,6,39,'空族帽','BP40%アップ',0,40,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (155,0,99,10,0,6,40,'剣神の小手','力40%アップ',0,40,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (156,0,99,10,0,6,41,'イージスの盾','守備40%アップ',0,40,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (157,0,99,10,0,6,42,'ハーピーの羽','運50%アップ',0,50,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (158,0,99,10,0,6,43,'飛空石','強力な力を秘めた石\n武器の準備速度+10',0,10,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (159,0,99,10,0,6,44,'覇者の証','全ステータス30%アップ',0,30,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (160,0,99,10,0,6,45,'マスターの証','武器投げマスター\n全ステータス40%アップ',0,40,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (161,0,11,0,0,7,35,'毒矢・改','',1,70,14,60,40,100,11);");
			db.execSQL("INSERT INTO ITEM VALUES (162,0,11,0,0,7,36,'サンダースピア・改','',2,100,15,70,35,100,12);");
			db.execSQL("INSERT INTO ITEM VALUES (163,0,11,0,0,7,37,'技封じの杖・改','',3,100,16,80,30,100,13);");
			db.execSQL("INSERT INTO ITEM VALUES (164,0,11,0,0,7,38,'ゲイ・ボルグ','',2,200,20,150,20,80,12);");
			db.execSQL("INSERT INTO ITEM VALUES (165,0,11,0,0,7,39,'最硬の看板','',3,180,50,200,15,80,1);");

			// Companions 166 to 168, as in the other two places that insert them.
			db.execSQL("INSERT INTO ITEM VALUES (166,1,61,0,0,8,17,'ペガサス','なつき度：\n内気なペガサス\n時々BP回復(Lv6)',2,72,0,0,10,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (167,1,63,0,0,8,18,'デーモン','なつき度：\nお人好しなデーモン\n時々攻撃(Lv6)',3,100,100,0,10,100,1);");
			db.execSQL("INSERT INTO ITEM VALUES (168,1,66,0,0,8,19,'天使','なつき度：\nロマンチストな天使\n時々HP回復(Lv6)',1,50,0,0,10,100,1);");

			// Items 169 and 170, inserted with MISE_FLG 1 after the first block has already run.
			db.execSQL("INSERT INTO ITEM VALUES (169,1,11,10,90,6,46,'オトモの鈴','オトモのなつき度が\n上がりやすくなる',0,0,0,0,0,0,1);");
			db.execSQL("INSERT INTO ITEM VALUES (170,1,61,10,200,6,47,'バリアペンダント','敵の魔法ダメージ半減',0,0,0,0,0,0,1);");

			// アップデート：モン
			db.execSQL("INSERT INTO MON VALUES (61,1,0,'ワイバーン',60,20,9,9,5,5,6,6,33,40,53,8,120,0,0,0,0);");
			// Monster groups STAGE 61 to 67, six rows each, matching the version-4 branch row for
			// row.
			db.execSQL("INSERT INTO MON VALUES (61,2,0,'ボス猿',60,19,10,9,6,5,6,5,36,40,10,8,10,9,8,7,6);");
			db.execSQL("INSERT INTO MON VALUES (61,3,0,'さそりレディ',70,20,11,9,5,5,6,6,39,40,65,8,10,99,161,92,0);");
			db.execSQL("INSERT INTO MON VALUES (61,4,0,'さすらいの剣士',80,21,11,10,5,5,7,5,40,40,20,8,20,10,19,18,0);");
			db.execSQL("INSERT INTO MON VALUES (61,5,0,'ドラゴン',80,22,11,10,5,5,8,6,53,40,153,8,120,117,0,0,0);");
			db.execSQL("INSERT INTO MON VALUES (61,6,3,'アーディ',120,25,12,12,4,4,9,7,148,30,155,7,142,145,148,30,20);");
			db.execSQL("INSERT INTO MON VALUES (62,1,0,'ボーンデッド',80,21,9,11,4,4,6,5,33,35,30,7,162,145,148,0,0);");
			db.execSQL("INSERT INTO MON VALUES (62,2,0,'人さらい',80,22,9,11,5,4,6,5,36,35,68,7,93,161,142,10,0);");
			db.execSQL("INSERT INTO MON VALUES (62,3,0,'大魔術師',80,23,8,10,5,4,7,5,40,35,56,7,117,118,119,0,0);");
			db.execSQL("INSERT INTO MON VALUES (62,4,0,'紅き屍の騎士',100,22,11,11,5,5,7,6,39,35,50,7,145,148,100,20,0);");
			db.execSQL("INSERT INTO MON VALUES (62,5,0,'大魔道士',100,24,11,11,5,5,8,7,56,35,153,7,117,118,119,0,0);");
			db.execSQL("INSERT INTO MON VALUES (62,6,3,'ヘル',130,27,13,13,7,7,9,8,142,25,143,6,143,142,145,93,148);");
			db.execSQL("INSERT INTO MON VALUES (63,1,0,'盗賊',80,23,9,11,8,8,6,6,9,30,10,6,142,10,9,8,7);");
			db.execSQL("INSERT INTO MON VALUES (63,2,0,'蜘蛛の女王',90,24,11,11,6,5,7,5,19,30,56,6,93,117,118,119,162);");
			db.execSQL("INSERT INTO MON VALUES (63,3,0,'闘牛',100,21,12,11,5,4,7,6,29,30,148,6,148,110,30,29,0);");
			db.execSQL("INSERT INTO MON VALUES (63,4,0,'放浪の戦士',100,22,12,12,7,5,7,5,59,30,20,6,116,145,20,19,0);");
			db.execSQL("INSERT INTO MON VALUES (63,5,0,'暗黒剣士',100,24,12,12,7,5,8,7,62,30,156,6,100,145,148,20,142);");
			db.execSQL("INSERT INTO MON VALUES (63,6,3,'レイクルド',140,29,14,14,7,7,10,9,145,20,146,5,146,145,148,20,142);");
			db.execSQL("INSERT INTO MON VALUES (64,1,0,'司祭',80,22,9,10,5,4,7,7,56,25,56,5,117,118,163,0,0);");
			db.execSQL("INSERT INTO MON VALUES (64,2,0,'闇の戦士',90,23,11,12,6,4,7,6,68,25,148,5,148,120,30,161,0);");
			db.execSQL("INSERT INTO MON VALUES (64,3,0,'デビル樹木',100,24,11,11,6,5,6,7,10,25,142,5,20,19,30,10,93);");
			db.execSQL("INSERT INTO MON VALUES (64,4,0,'重竜騎士',110,22,12,13,6,4,7,7,30,25,151,5,148,30,29,28,0);");
			db.execSQL("INSERT INTO MON VALUES (64,5,0,'ベルゼバブ',110,25,12,13,6,4,8,8,20,25,157,5,145,20,19,100,162);");
			db.execSQL("INSERT INTO MON VALUES (64,6,3,'カルラ',150,30,15,15,8,8,10,9,158,15,149,4,149,148,145,142,110);");
			db.execSQL("INSERT INTO MON VALUES (65,1,0,'トール',90,25,13,13,7,6,7,7,148,20,148,4,110,119,148,0,0);");
			db.execSQL("INSERT INTO MON VALUES (65,2,0,'オーディン',90,25,13,13,7,6,8,6,145,20,145,4,100,101,93,162,0);");
			db.execSQL("INSERT INTO MON VALUES (65,3,0,'地獄神',110,26,13,13,8,6,8,7,142,20,155,4,145,20,148,30,0);");
			db.execSQL("INSERT INTO MON VALUES (65,4,0,'天上神',120,26,13,14,8,7,8,7,50,20,156,4,142,162,100,145,93);");
			db.execSQL("INSERT INTO MON VALUES (65,5,0,'フェニックス',120,27,10,10,8,7,9,8,53,20,153,4,120,117,0,0,0);");
			db.execSQL("INSERT INTO MON VALUES (65,6,3,'ソラ',160,32,16,16,10,10,10,9,151,10,147,4,147,145,100,148,142);");
			db.execSQL("INSERT INTO MON VALUES (66,1,0,'ポセイさん',100,25,14,15,8,7,7,7,20,15,157,3,100,99,98,97,96);");
			db.execSQL("INSERT INTO MON VALUES (66,2,0,'空族',100,26,15,14,15,7,8,6,56,15,154,3,145,20,19,148,30);");
			db.execSQL("INSERT INTO MON VALUES (66,3,0,'ゴブリン弓戦車',110,27,13,16,8,7,7,7,10,15,53,3,161,93,92,91,161);");
			db.execSQL("INSERT INTO MON VALUES (66,4,0,'剛獣',110,24,17,14,8,7,8,6,30,15,148,3,110,109,148,30,29);");
			db.execSQL("INSERT INTO MON VALUES (66,5,0,'黒竜',110,25,11,11,8,7,9,7,40,15,151,3,120,121,122,118,0);");
			db.execSQL("INSERT INTO MON VALUES (66,6,4,'元領主',170,35,18,18,5,5,11,9,152,8,150,3,150,100,110,118,93);");
			db.execSQL("INSERT INTO MON VALUES (67,1,0,'海の精霊王',129,31,15,15,8,7,8,6,40,10,153,2,122,122,100,93,162);");
			db.execSQL("INSERT INTO MON VALUES (67,2,0,'火の精霊王',130,30,16,14,8,7,7,7,40,10,154,2,120,117,145,100,93);");
			db.execSQL("INSERT INTO MON VALUES (67,3,0,'氷の精霊王',128,32,14,16,8,7,8,6,40,10,155,2,121,121,142,93,163);");
			db.execSQL("INSERT INTO MON VALUES (67,4,0,'木の精霊王',127,33,15,15,8,7,7,7,40,10,156,2,118,118,19,29,163);");
			db.execSQL("INSERT INTO MON VALUES (67,5,0,'風の精霊王',129,29,16,14,8,7,8,6,40,10,157,2,119,119,19,29,163);");
			db.execSQL("INSERT INTO MON VALUES (67,6,5,'暁の女神',180,40,20,20,5,5,12,10,159,4,144,2,144,143,146,149,147);");

			// The twelfth STAGE 1 row, BOSS 5, closes this branch exactly as it closes the
			// version-4 branch and onCreate's monster seed.
			db.execSQL("INSERT INTO MON VALUES (1,12,5,'天空の女神',196,50,25,25,5,5,0,0,31,0,31,0,144,143,147,150,165);");

		}
	}

}
