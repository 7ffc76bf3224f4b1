/*
 * Queues raw server packets and decodes them on a background thread, and also offers readers that
 * turn fixed-layout stream records into game objects. The constructor stores the new instance in
 * the static np, creates the NetParse2 and NetParse3 helpers and starts a thread running run.
 * Every 100 ms that loop calls parse when the packetNet queue is non-empty and no parse is in
 * progress; parse removes the head packet, reads its header and passes each length-prefixed
 * sub-packet to parsePacket. The public read methods each consume one record from a
 * DataInputStream in a fixed field order and write the results into shared game state reached
 * through the GuardedAccessors, GuardedAccessors2, GuardedAccess and GuardedFieldReader helpers,
 * so adding, removing or reordering a single read shifts every field after it. Many static
 * accessors return a field only for one sign of a guard state, and null, 0 or false otherwise.
 */
package network;

import base.Param;
import face.GuardedFieldReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import means.ImageManager;
import model.Map;
import model.TeamObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import storage.GuardedAccess;
import storage.StringDecoder;
import face.GameUI;
import java.io.IOException;
import model.PackageObject;
import base.DCanvas;
import java.util.Hashtable;
import means.DebugFrame;
import model.MakeObject;
import model.MenuObject;
import model.SkillObject;
import model.TaskObject;
import face.Peffect;
import base.Macro;
import model.ORPMe;
import model.ORPlayer;
import model.Box;
import model.ONpc;
import model.ORMonster;
import means.QSprite;
import model.Task;
import model.ORole;
import model.PetObject;

/**
 * Runnable whose run method is the parse loop. Each new instance registers itself as the static
 * np, so getNetParse and getInstance reach the most recently constructed object until clean clears
 * it.
 */
public class NetParse implements Runnable {

    /**
     * Set to the new instance by the constructor and cleared by clean; getNetParse hands it out
     * only while the GuardedAccessors2 guard state is zero or negative.
     */
    private static NetParse np;
    /**
     * Created in the constructor. parsePacket reads a first port value through it, and the
     * NetParse3 read on the next line then overwrites that value.
     */
    private static NetParse2 np2;
    /**
     * Created in the constructor. Its parseShortWith result is the port that parsePacket finally
     * tests, unless that call throws.
     */
    private static NetParse3 np3;
    /**
     * Shared table of shorts that the decode aliases pass to a decode helper, together with three
     * ints, each built as a constant XOR getCount of a key object. getEncodedTable exposes it only
     * while the GuardedAccessors2 guard state is negative and yields null otherwise.
     */
    private static final short[] encodedTable = new short[]{3079, 3077,
            3096, 3079, 17658, 2746, 2724, 2743, 2766, 20604, 30386, 19721,
            19775, 897, 23700, 21079, 27627, 32726, 21542, 919, 2589, 2589,
            22143, 24860, -2777, 2838, 2838, 29728, 22721, -3028, 3038, 3036,
            3009, 3038, 757, 759, 746, 757, 886, 884, 873, 886, 24676, 27596,
            24362, 22435, 28229, -29640, 2893, 2895, 2898, 2893, 27358, 24950,
            25187, 31581, 21583, -29286, 29718, 21182, 2607, 2605, 2608, 2607,
            1810, 1808, 1805, 1810, -27912, 31207, 25721, 30764, 29906, 28364,
            25956, 20866, 21308, 24847, 28676, 22188, 670, 668, 641, 670, 2459,
            2437, 2454, 2456, 2448, 2459, 2432, 2543, 2549, 30126, 24158,
            -25396, -32198, 2548, 2548, 1422, 1420, 1425, 1422, 674, 685, 660,
            670, 692, 665, 704, 958, 956, 929, 958, 23957, 23643, 31777, 30131,
            22866, 2719, 24256, 23469, 22838, 21001, 21447, 29629, 31279,
            22222, 1283, 744, 725, 720, 729, 668, 725, 728, 646, 2999, 2986,
            2991, 2982, 23936, 23630, 23370, 32687, 31241, -2646, 982, 982,
            20492, 20930, 1900, 1911, -2010, 1462, 1470, 1473, 1444, 1462, 1451,
            1423, 1410, 1419, 1438, 1494, 1477, -31134, 23161, 28940, 23592,
            30177, 25336, -27065, 1970, 1966, 1922, 1925, 1923, 2001, 1996,
            2001, 1939, 1939, 24028, 28705, -2357, 22026, -29737, 25728, 30403,
            1219, 1230, 1162, 1175, 1162, 2863, 2866, 2855, 2853, 899, 940, 949,
            959, 917, 920, 998, 1922, 1980, 1971, 1960, 1940, 1945, 2023, 2661,
            2664, 2582, 25666, 31623, 589, 2485, 2475, 2488, 2523, 23379, 31936,
            30080, 24176, 2523, 2523, 2506, 2518, 2523, -24926, 27130, 24325,
            2523, 2523, 2505, 23214, 22072, -31736, 2523, 2523, 2504, 2523,
            20705, 27714, 24042, 2497, 1939, 1933, 1950, 2045, 1922, 1965, 1972,
            1982, 1940, 1977, 2023, 2834, 2860, 2851, 2872, 2852, 2857, 2935,
            1925, 1943, 1930, 1966, 1955, 1962, 1983, 2016, 31160, 20903, 28247,
            28251, 2603, 28980, 22827, 23562, 22160, 701, 672, 701, 2189, 2189,
            2189, 1438, 1457, 1469, 1461, 1514, 1297, 1342, 1319, 1325, 1287,
            1322, -31716, 28388, 28215, -29622, -27025, 21009, 27273, 30093,
            23800, 30028, 3223, 3213, 27269, 23341, -30465, 2195, 2206, 2240,
            1251, 1171, 1193, 1186, 1192, 1180, 1189, 1199, 1157, 1192, 1251,
            1171, 1193, 1186, 1192, 1165, 1186, 1209, 1157, 1192, 1270, 1790,
            2205, 2207, 2178, 2205, 1338, 1336, 1317, 1338, 724, 726, 715, 724};

    /**
     * First in, first out: addNetPacket appends at the tail and parse removes index 0, so main
     * packets are parsed in arrival order. reload replaces it with an empty vector, which drops
     * anything still queued.
     */
    private Vector packetNet;// 解析中心用于数据的缓存
    /**
     * Nine-bit mask that getPriority uses to clip each shifted field; getMaxTemp returns it, or 0
     * when the GuardedAccessors2 guard state is positive.
     */
    int _MaxTemp = 511;

    /**
     * True from the start to the end of parse; run checks it through isParsing and starts no new
     * parse while it is set.
     */
    private boolean isParse;

    /**
     * Overwritten with the session int from the header of every main packet that parse reads, so
     * it holds the value from the last one.
     */
    public int intPSessionId;

    /**
     * Loop condition for run, read through isRunning. stopParse clears it, and the thread then
     * leaves the loop at its next check.
     */
    private boolean isRun;

    /**
     * Returns the shared instance only when the GuardedAccessors2 guard state is zero or negative;
     * otherwise callers get null.
     */
    public static NetParse getNetParse() {
        return GuardedAccessors2.getGuardState() <= 0 ? NetParse.np : null;
    }

    /**
     * Unlike the neighbouring getters this tests for a strictly negative state, so at state zero
     * every table alias such as loadShortTable returns null.
     */
    public static short[] getEncodedTable() {
        return GuardedAccessors2.getGuardState() < 0 ? NetParse.encodedTable : null;
    }

    /**
     * Same gate as getNetParse, applied to the NetParse2 helper.
     */
    public static NetParse2 getNetParse2() {
        return GuardedAccessors2.getGuardState() <= 0 ? NetParse.np2 : null;
    }

    /**
     * Gated on GuardedAccess rather than GuardedAccessors2 and with the opposite test: the helper
     * is returned only for a positive guard state.
     */
    public static NetParse3 getNetParse3() {
        return GuardedAccess.getGuardState() > 0 ? NetParse.np3 : null;
    }

    /**
     * Alias of getNetParse, with the same null result when the guard state is positive.
     */
    public static NetParse getInstance() {
        return NetParse.getNetParse();
    }

    /**
     * Stores this object in the static fields before anything else, so getNetParse already works
     * when the thread starts. The thread is started last, after the queue and both flags are set,
     * because run reads them as soon as it begins.
     */
    public NetParse() {
        NetParse.np = this;// 给静态变量赋值
        NetParse.np2 = new NetParse2();
        NetParse.np3 = new NetParse3();
        packetNet = new Vector(2, 1);
        isParse = false;
        isRun = true;

        // The new thread may start running before the constructor returns, so every field that run
        // uses has to be assigned above this call.
        GuardedAccessors.startThread(new Thread(this));
    }

    // 得到优先级
    private int getPriority(int isSelf, int teamStatus, int index) {
        // Reached only through computePriority, which returns 0 without calling this method unless
        // the GuardedFieldReader guard state is negative. addElement and insertTeamPlayer store
        // the result in TeamObject.priority.
        int priorty = 0;

        // Mask 511 keeps 9 bits: self flag at bit 8, team status at bits 6-7, index at bits 0-5.
        // Example: isSelf 1, status 3, index 5 gives 256 + 192 + 5 = 453. A status above 3 or an
        // index above 63 spills into the neighbouring field. When the guard state is positive the
        // mask is 0 and every priority is 0.
        priorty = (isSelf << 8) & NetParse.getMaxTemp(this);
        priorty += (teamStatus << 6) & NetParse.getMaxTemp(this);
        priorty += NetParse.getMaxTemp(this) & index;

        return priorty;
    }

    /**
     * 获取元素的位置，没有找到时返回-1
     */
    private int hasData(String[] array, String element) {
        // Linear scan that returns the index of the first match, so with duplicates the lowest
        // index wins. An empty array or no match gives -1. Example: {"A","B","B"} and "B" give 1.
        // Equality is decided by GuardedAccessors2.equalsString, not by reference.
        int result = -1;

        for (int i = 0; i < array.length; ++i) {
            String s = array[i];
            if (GuardedAccessors2.equalsString(s, element)) {
                result = i;
                break;
            }
        }

        return result;
    }

    //******************************************************************
    //解析中心
    //******************************************************************

    /**
     * 把packetNet里的第一个包拆成子包（byte[]），逐个交给parsePacket去解析
     */
    private void parse() {
        // Set before the queue is touched. The matching reset at the end sits outside the try, so
        // a caught exception still clears it.
        isParse = true;
        //解析主包  取出主包包头的各项目

        byte[] packetData = (byte[]) GuardedAccess.elementAt(NetParse.getPacketNet(this), 0);
        // The packet is removed before it is decoded, so a packet that throws while parsing is
        // dropped rather than tried again on the next pass.
        GuardedFieldReader.removeElementAt(NetParse.getPacketNet(this), 0);
        DataInputStream ds = new DataInputStream(new ByteArrayInputStream(
                packetData));

        try {
            // Read as a signed byte: a count byte of 0x80 or more becomes negative, and the loop
            // below then reads no sub-packets at all.
            byte subPacketCount = 0;// 子包的个数

            // The first header byte is read and discarded; only the session int and the sub-packet
            // count that follow it are kept.
            GuardedFieldReader.readByte(ds);

            // 服务器的Session id

            intPSessionId = GuardedAccess.readInt(ds);

            // 子包的个数
            subPacketCount = GuardedFieldReader.readByte(ds);
            // 开始读取各个小包
            for (int index = 0; index < subPacketCount; index++) {
                // 子包长度
                int shortByte = 0;
                // If the length read throws, the error is logged and shortByte stays 0, so the
                // code below reads an empty array and dispatches it; the loop then goes on to the
                // next index.
                try {
                    // Masking with 0xffff turns the signed short into an unsigned length, so
                    // 0xFFFF gives 65535 rather than -1, and lengths run from 0 to 65535.
                    shortByte = GuardedAccess.readShort(ds) & 0xffff;
                } catch (Exception e) {
                    GuardedAccess.logException(e);
                }
                try {

                    // The length covers the whole sub-packet including its own header, from which
                    // parsePacket then reads the port.
                    byte[] packetInfo = new byte[shortByte];
                    // If this read fails, the catch below logs it and the loop continues with the
                    // next index, reading from wherever the stream stopped.
                    GuardedAccessors.readFully(ds, packetInfo);//流中接受一个子包（已经包括了子包头）
                    // 交给parsePacket解析
                    NetParse.dispatchPacket(this, packetInfo);
                } catch (Exception e) {
                    // A failure inside one sub-packet is logged and does not stop the remaining
                    // sub-packets of the same main packet.
                    GuardedAccess.logException(e);
                }
            }
        } catch (Exception e) {
            // Catches failures in the header reads. Any sub-packets not yet read from this main
            // packet are lost, because the packet was already removed from the queue.
            GuardedAccess.logException(e);

        }
        // Cleared last, so run can start the next packet on a later pass.
        isParse = false;
    }

    /**
     * 解析单个子包，从包头读出端口号；端口号不在已知列表中时重置状态
     *
     * @param packetInfo 子包数据（包括子包头）
     */
    private void parsePacket(byte[] packetInfo) {
        // Starts at -1, so that if both port reads throw, the finally block still has a value to
        // test.
        short shortPort = -1;

        try {
            // This NetParse2 value is replaced by the NetParse3 value on the next line; it
            // survives only when the second call throws.
            shortPort = GuardedAccess.parseShort(NetParse.getNetParse2(), packetInfo);
            shortPort = GuardedAccessors2.parseShortWith(NetParse.getNetParse3(), packetInfo);
        } catch (Exception e) {
            GuardedAccess.logException(e);
        } finally {
            // Runs whether or not the reads threw. For any port outside this fixed set of
            // movement, chat and numeric ports, the session holder's status is set to false; ports
            // in the set leave it unchanged.
            if (shortPort != Macro.RECV_MONSTER_MOVE && shortPort != Macro.RECV_NPC_MOVE && shortPort != 1032 && shortPort != 2048 && shortPort != Macro.RECV_PET_MOVE && shortPort != Macro.RECV_CHAT && shortPort != 7186 && shortPort != 7189 && shortPort != 751) {
                GuardedAccessors2.setStatus(GuardedAccessors.getSessionHolder(), false);
            }
        }
    }

    /**
     * @return the isRun
     */
    public static boolean isRunning(Object instance) {
        // Returns isRun only while the StringDecoder decode state is positive; otherwise it
        // returns false, which ends the run loop even if isRun is still true.
        return StringDecoder.getDecodeState() > 0 ? ((NetParse) instance).isRun : false;
    }

    public static String decodeWithFieldReader(Object table, int i, int i1, int i2) {
        // Casts table to short[] and forwards the three ints unchanged to
        // GuardedFieldReader.decode; returns null when the GuardedFieldReader guard state is
        // positive.
        return GuardedFieldReader.getGuardState() <= 0 ? GuardedFieldReader.decode((short[]) table, i, i1, i2) : null;
    }

    public static int getMaxTemp(Object instance) {
        // getPriority calls this once per field, three times per priority.
        return GuardedAccessors2.getGuardState() <= 0 ? ((NetParse) instance)._MaxTemp : 0;
    }

    public static Vector getPacketNet(Object instance) {
        // Returns the queue only for a negative GuardedFieldReader guard state and null otherwise;
        // addNetPacket, parse and run all reach the queue through this getter.
        return GuardedFieldReader.getGuardState() < 0 ? ((NetParse) instance).packetNet : null;
    }

    public static void createMaterialImg(Object map, Object image) {
        // Forwards the image to Map.creatMaterialImg. The image may be null when readMapData had
        // no image id. Nothing happens unless the GuardedAccess guard state is positive.
        if (GuardedAccess.getGuardState() > 0) {
            ((Map) map).creatMaterialImg((Image) image);
        }
    }

    public static void runParse(Object instance) {
        // Entry point that the run loop uses. parse runs on the calling thread, so run does not
        // reach its sleep until the whole main packet is handled.
        if (GuardedAccessors2.getGuardState() <= 0) {
            ((NetParse) instance).parse();
        }
    }

    public static int computePriority(Object instance, int isSelf, int teamStatus, int index) {
        // Returns 0 without computing when the GuardedFieldReader guard state is zero or positive,
        // so every team member then gets the same priority.
        return GuardedFieldReader.getGuardState() < 0 ? ((NetParse) instance).getPriority(isSelf, teamStatus, index) : 0;
    }

    public static boolean isParsing(Object instance) {
        // Reports false for a zero or positive GuardedAccessors2 state; run then does not wait on
        // isParse at all.
        return GuardedAccessors2.getGuardState() < 0 ? ((NetParse) instance).isParse : false;
    }

    public static int getCount(Object o) {
        // Converts a key object into an int through StringDecoder.getCount. Every int alias below
        // (toInt, keyOf, mixKey and the rest) calls this, and each call site XORs the result with
        // a constant.
        return GuardedAccessors2.getGuardState() <= 0 ? StringDecoder.getCount(o) : 0;
    }

    public static String decodeWithAccessors2(Object table, int i, int i1, int i2) {
        // Same forwarding pattern as decodeWithFieldReader, but gated on a positive StringDecoder
        // state and decoding through GuardedAccessors2.
        return StringDecoder.getDecodeState() > 0 ? GuardedAccessors2.decode((short[]) table, i, i1, i2) : null;
    }

    public static int findData(Object instance, Object array, Object element) {
        // Returns 0, not -1, when the GuardedAccess guard state is negative. npcMenu treats 0 as a
        // match at index 0 and sets npcBarSelectIndex to it.
        return GuardedAccess.getGuardState() >= 0 ? ((NetParse) instance).hasData((String[]) array, (String) element) : 0;
    }

    public static String decodeWithAccessors(Object table, int i, int i1, int i2) {
        // Decodes through GuardedAccessors when the StringDecoder state is positive and returns
        // null otherwise.
        return StringDecoder.getDecodeState() > 0 ? GuardedAccessors.decode((short[]) table, i, i1, i2) : null;
    }

    public static String decodeWithAccess(Object table, int i, int i1, int i2) {
        // The decoder that every string alias below uses; it returns null when the
        // GuardedFieldReader guard state is positive.
        return GuardedFieldReader.getGuardState() <= 0 ? GuardedAccess.decode((short[]) table, i, i1, i2) : null;
    }

    public static void dispatchPacket(Object instance, Object packetInfo) {
        // Casts the sub-packet to byte[] and hands it to parsePacket. With a positive
        // GuardedAccessors2 state it does nothing, so the sub-packet has been read from the stream
        // but is not parsed.
        if (GuardedAccessors2.getGuardState() <= 0) {
            ((NetParse) instance).parsePacket((byte[]) packetInfo);
        }
    }

    public static Image createImage(Object name, Object path) {
        // Loads an image through ImageManager.CreateImage, with name and path cast to strings;
        // returns null for a positive GuardedAccessors2 state.
        return GuardedAccessors2.getGuardState() <= 0 ? ImageManager.CreateImage((String) name, (String) path) : null;
    }

    // Other names for the table getter, key converter and decoder above.
    private static short[] loadShortTable() { return getEncodedTable(); }
    private static short[] newKeyChars() { return getEncodedTable(); }
    private static short[] stringTable() { return getEncodedTable(); }
    private static short[] newShortBuffer() { return getEncodedTable(); }
    private static short[] getStringData() { return getEncodedTable(); }
    private static short[] readKeys() { return getEncodedTable(); }
    private static short[] getEquipValues() { return getEncodedTable(); }
    /**
     * Each int alias in this group returns getCount(o), so a call site such as 0x1ac209 ^ toInt(k)
     * passes on the constant XOR the count of k; the alias name changes nothing.
     */
    private static int toInt(Object o) { return getCount(o); }
    private static int decodeKey(Object o) { return getCount(o); }
    private static int keyOf(Object o) { return getCount(o); }
    private static int mixKey(Object o) { return getCount(o); }
    private static int seedValue(Object o) { return getCount(o); }
    private static int unmaskKey(Object o) { return getCount(o); }
    private static int keyValue(Object o) { return getCount(o); }
    private static int toKey(Object o) { return getCount(o); }
    /**
     * Each string alias forwards its four arguments to decodeWithAccess, so the result depends
     * only on the arguments and the GuardedFieldReader guard state, not on which alias a call site
     * uses.
     */
    private static String pickValues(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeWord(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeText(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeLine(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeTail(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeLabel(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeName(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String unscramble(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeStr(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeString(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeSegment(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeChars(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeA(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String decodeB(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String mixShorts(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String scrambleShorts(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }
    private static String encodeShorts(short[] table, int i, int i1, int i2) { return decodeWithAccess(table, i, i1, i2); }

    // 统计两个阵营的人数
    public void MasterPlayerList(Vector vector) {
        Enumeration enumeration = GuardedAccess.elements(vector);
        // The previous array is dropped and a new zeroed byte[2] takes its place, so each call
        // counts from scratch. Slot 0 counts camp 1 and slot 1 counts camp 2; members of any other
        // camp are not counted.
        Param.bytChatSubMasterNumCount = null;
        Param.bytChatSubMasterNumCount = new byte[2];
        while (GuardedAccessors2.hasMoreElements(enumeration)) {
            TeamObject object = (TeamObject) GuardedAccessors2.nextElement(enumeration);
            // The two tests are separate ifs, and a camp value can match at most one of them. Each
            // count is a byte, so the 128th member of one camp wraps its slot to -128.
            if (GuardedAccess.getCamp(object) == 1) {
                byte[] counts = GuardedAccessors.getChatSubMasterNumCount();
                counts[0] = (byte) (counts[0] + 1);
            }
            if (GuardedAccess.getCamp(object) == 2) {
                byte[] counts = GuardedAccessors.getChatSubMasterNumCount();
                counts[1] = (byte) (counts[1] + 1);
            }
        }
    }

    // 把状态为3的队员移到队伍最前面
    public void RankTeam() {
        // The member list is fetched again on every pass because it changes inside the loop. After
        // a remove at i and an insert at 0, the element now at i was already checked, so none is
        // skipped. Rank-3 members end up at the front in reverse order: [A, B3, C, D3] becomes
        // [B3, A, C, D3] at i = 1 and [D3, B3, A, C] at i = 3.
        for (int i = 0; i < GuardedFieldReader.size(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager())); i++) {
            TeamObject object = (TeamObject) GuardedAccess.elementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), i);
            if (GuardedAccess.getTroopRank(object) == 3) {
                GuardedFieldReader.removeElementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), i);
                GuardedAccess.insertElementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), object, 0);
            }
        }
        // The team view is refreshed once, after all moves are done.
        GuardedFieldReader.updateTeam(GuardedAccessors.getTeamView());
    }

    // 统计队伍中两个阵营的人数
    public void TeamPlayerChange() {
        Enumeration enumeration = GuardedAccess.elements(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()));
        // Same counting as MasterPlayerList, but over the team members and into
        // bytChatSubTeamNumCount, with the camp read through GuardedAccessors.getCamp.
        Param.bytChatSubTeamNumCount = null;
        Param.bytChatSubTeamNumCount = new byte[2];
        while (GuardedAccessors2.hasMoreElements(enumeration)) {
            TeamObject object = (TeamObject) GuardedAccessors2.nextElement(enumeration);
            if (GuardedAccessors.getCamp(object) == 1) {
                byte[] counts = GuardedAccessors.getChatSubTeamNumCount();
                counts[0] = (byte) (counts[0] + 1);
            }
            if (GuardedAccessors.getCamp(object) == 2) {
                byte[] counts = GuardedAccessors.getChatSubTeamNumCount();
                counts[1] = (byte) (counts[1] + 1);
            }
        }
    }

    // 按优先级从高到低插入，已有同一玩家时先移除旧的
    public void addElement(Vector vector, TeamObject object) {
        int isSelf;
        // The self flag becomes bit 8 of the priority, so while priorities are computed a self
        // entry outranks every entry whose rank and index stay in range.
        if (GuardedAccessors2.isSelf(object)) {
            isSelf = 1;
        } else {
            isSelf = 0;
        }
        // Troop rank supplies the team-status bits and the team index the low bits. Example: not
        // self, rank 2, index 7 gives 128 + 7 = 135.
        object.priority = NetParse.computePriority(this, isSelf, GuardedAccess.getTroopRank(object),
                GuardedFieldReader.getTeamIndex(object));
        int size = GuardedFieldReader.size(vector);
        // Only the first entry with the same player id is removed, and size is read again so that
        // the insertion loop below sees the shorter vector.
        for (int i = 0; i < size; i++) {
            TeamObject other = (TeamObject) GuardedAccess.elementAt(vector, i);
            if (GuardedAccessors2.getPlayerId(object) == GuardedAccessors2.getPlayerId(other)) {
                GuardedFieldReader.removeElementAt(vector, i);
                size = GuardedFieldReader.size(vector);
                break;
            }
        }
        if (size != 0) {
            // Inserts before the first entry with a strictly lower priority, so a new entry goes
            // after any entries of equal priority. Example: priorities [300, 200, 100] and a new
            // 200 give [300, 200, 200, 100]; a new 50 reaches the last index and is appended.
            for (int i = 0; i < size; i++) {
                TeamObject other = (TeamObject) GuardedAccess.elementAt(vector, i);
                if (GuardedFieldReader.getPriority(object) > GuardedFieldReader.getPriority(other)) {
                    GuardedAccess.insertElementAt(vector, object, i);
                    return;
                }
                if (i == size - 1) {
                    GuardedAccess.addElement(vector, object);
                    return;
                }
            }
            return;
        }
        // An empty vector, including one just emptied by the removal above, simply gets the entry
        // appended.
        GuardedAccess.addElement(vector, object);
    }



    /**
     * Creates the dialog vector on first use, requests the item's icon, queues the item at the end
     * of the vector, then sets the UI state to 8.
     */
    public void addEquipDialog(PackageObject equip) {
        if (GuardedAccessors2.getEquipDialogs(GuardedAccessors.getGameData()) == null) {
            GuardedAccessors.getGameData().vEquipDialog = new Vector(1, 1);
        }
        // The icon is requested with the item's icon id and a decoded string built from the shared
        // table and three XOR-derived ints.
        GuardedAccess.loadEquipIcon(GuardedAccessors.getGameUI(), GuardedAccessors.getIconId(equip), pickValues(getEquipValues(), 0x1ac209 ^ toInt(GuardedAccess.startKey()), 0x1abe9a ^ toInt(GuardedAccess.countKey()), 0x1aabae ^ toInt(GuardedAccessors2.stepKey())));
        GuardedAccess.addElement(GuardedAccessors2.getEquipDialogs(GuardedAccessors.getGameData()), equip);
        GuardedAccessors2.setUiState(GuardedAccessors.getGameUI(), (byte) 8);
    }


    /**
     * Queues one main packet at the tail; the run thread later takes packets from the head in the
     * order they were added.
     */
    public void addNetPacket(byte[] msg) {
        GuardedAccess.addElement(getPacketNet(this), msg);
    }


    /**
     * Resets the four flags to their defaults (fight, move and skill allowed, not slowed), then
     * lets each specialty code restrict them. Codes 2 and 3 block fight, move and skill, 4 blocks
     * move, 5 sets slow and 1 blocks skill; other codes change nothing. Because codes only clear
     * permissions or set slow, their order does not matter. Example: codes [1, 4] leave fight
     * allowed with move and skill blocked.
     */
    public void checkMeSpecialtiesState() {
        GuardedFieldReader.getMyPlayer().blnCanFight = true;
        GuardedFieldReader.getMyPlayer().blnCanMove = true;
        GuardedFieldReader.getMyPlayer().blnCanSkill = true;
        GuardedFieldReader.getMyPlayer().blnCanSlow = false;
        // With no specialties array only the defaults set above apply.
        if (GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer()) != null) {
            for (byte i = 0; i < GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer()).length; i++) {
                switch (GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer())[i]) {
                    case 3:
                    case 2:
                        GuardedFieldReader.getMyPlayer().blnCanFight = false;
                        GuardedFieldReader.getMyPlayer().blnCanMove = false;
                        GuardedFieldReader.getMyPlayer().blnCanSkill = false;
                        break;
                    case 4:
                        GuardedFieldReader.getMyPlayer().blnCanMove = false;
                        break;
                    case 5:
                        GuardedFieldReader.getMyPlayer().blnCanSlow = true;
                        break;
                    case 1:
                        GuardedFieldReader.getMyPlayer().blnCanSkill = false;
                        break;
                }
            }
        }
    }

    /**
     * Releases this object through GuardedAccessors and clears all three statics, after which
     * getNetParse, getNetParse2 and getNetParse3 return null. isRun is not touched here; stopParse
     * is what ends the loop.
     */
    public void clean() {
        GuardedAccessors.release(this);
        np = null;
        np2 = null;
        np3 = null;
    }

    /**
     * Nulls both deal item lists and the deal colour array together.
     */
    public void clearDeal() {
        GuardedAccessors.getGameData().vDealDuiProp = null;
        GuardedAccessors.getGameData().vDealMyProp = null;
        GuardedAccessors.getGameData().intsDealRgbColor = null;
    }


    /**
     * Dialogs 5, 8 and 10 are removed only while the scene has a two-dialog; otherwise this does
     * nothing.
     */
    public void clearTwoRect() {
        if (GuardedAccess.getTwoDialog(GuardedAccessors.getScene()) != null) {
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 5);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 8);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 10);
        }

    }

    /**
     * Returns at once when no NPC is selected. In menu mode 1 it resets the NPC menu, removes that
     * menu's dialog from the screen and drops the saved menu memory and image object; other modes
     * leave everything in place.
     */
    public void dapNpcRect() {
        if (GuardedAccessors.getSelectedNpc(GuardedAccessors.getScene()) == null) {
            return;
        }
        if (GuardedAccessors2.getMenuMode(GuardedAccessors.getGameData()) == 1) {
            GuardedAccess.resetNpcMenu(this);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), GuardedAccess.getDialogId(GuardedAccessors.getNpcMenu()));
            GuardedAccessors.getGameData().vMenuMemory = null;
            GuardedAccessors.getGameData().hImgObject = null;
        }
    }


    /**
     * Reads a tagged attribute list into equip. Each record starts with a head byte: -1 ends the
     * list, a head below 80 carries a short and a head of 80 or more carries a string. Heads are
     * signed, so a head byte of 0x80 or more is negative and counts as a short-valued tag. After
     * -1 the collected generic attributes are copied into equip and one explanation string is
     * read.
     */
    public void get(DataInputStream dis, PackageObject equip) throws IOException {
        byte head = GuardedFieldReader.readByte(dis);
        byte[] indexs = null;
        short[] equipInfo = null;

        // The buffers are made only when the list does not end at once; with -1 first, count stays
        // 0 and they are never used.
        if (head != -1) {
            indexs = new byte[40];
            equipInfo = new short[40];
        }

        int count = 0;
        short info;
        String str;

        while (true) {

            if (head == -1) {
                if (count != 0) {
                    // Copies into arrays of exactly count entries; when count is 0 the equip's
                    // existing attribute arrays are left as they were.
                    equip.bytsAttribute = new byte[count];
                    equip.shtsAttributeInfo = new short[count];
                    for (int i = 0; i < count; i++) {
                        GuardedAccessors.getAttributes(equip)[i] = indexs[i];
                        GuardedFieldReader.getAttributeInfo(equip)[i] = equipInfo[i];
                    }
                }

                equip.strExplain = GuardedAccessors.readString(dis);
                break;
            }

            if (head < 80) {
                info = GuardedAccess.readShort(dis);
                switch (head) {
                    case 1:
                        // Maps the wire value onto the equip type by subtracting 601 and adding
                        // 10, then truncating to byte. Example: 601 gives 10 and 605 gives 14.
                        equip.byteEquipType = (byte) (info - 601 + 10);
                        break;
                    case 2:
                        equip.byteEquipPart = (byte) info; /* 可装备部位 */
                        break;
                    case 3:
                        equip.byteEquipFixed = (byte) info; /* 个别装备部位 */
                        break;
                    case 4:
                        equip.shtLevel = info; /* 使用等级 */
                        break;
                    case 5:
                        equip.bytQuality = (byte) info; /* 品质 */
                        // The colour is looked up only for a quality that indexes the colour
                        // table; any other quality leaves intColor unchanged.
                        if (GuardedAccess.getQuality(equip) >= 0
                                && GuardedAccess.getQuality(equip) < GuardedAccess.getQualityColors().length) {
                            equip.intColor = GuardedAccess.getQualityColors()[GuardedAccess.getQuality(equip)];
                        }
                        break;
                    case 6:
                        equip.bytOperation = (byte) info; /* 操控打法 */
                        break;

                    case 38:
                        equip.shtStaminaMax = info;
                        break;

                    // Any tag without its own case is kept as a generic attribute, in arrival
                    // order, together with its short value.
                    default:
                        // Both buffers double when full, so 40 slots become 80 and then 160, and
                        // the tag and the value at the same index stay paired.
                        if (count == indexs.length) {
                            byte[] grownIndexs = new byte[count * 2];
                            System.arraycopy(indexs, 0, grownIndexs, 0, count);
                            indexs = grownIndexs;
                            short[] grownInfo = new short[count * 2];
                            System.arraycopy(equipInfo, 0, grownInfo, 0, count);
                            equipInfo = grownInfo;
                        }
                        equipInfo[count] = info;
                        indexs[count] = head;
                        count++;
                        break;
                }
            } else {
                // Tags of 80 and above other than 81 and 82 have their string read and dropped,
                // which keeps the stream aligned.
                str = GuardedAccessors.readString(dis);
                switch (head) {
                    case 81: /* 装备所属套装名称 */
                        equip.strSuitName = str;
                        break;
                    case 82: /* 装备所属套装描述 */
                        equip.strSuitInfo = str;
                        break;
                }
            }
            // The next head is read at the end of each pass; the loop stops only at -1 or when a
            // read throws.
            head = GuardedFieldReader.readByte(dis);
        }
    }

    /**
     * Puts the screen into state 11 before showing the cue; a null dialog name shows the icon name
     * alone through showCueText.
     */
    public void initCue(String dlgName, String iconName) {
        GuardedFieldReader.setScreenState(GuardedFieldReader.getScreen(), (byte) 11);
        if (dlgName == null) {
            GuardedAccessors2.showCueText(GuardedFieldReader.getCueDialog(), iconName);
        } else {
            GuardedFieldReader.showCue(GuardedFieldReader.getCueDialog(), dlgName, iconName);
        }
    }


    public void insertTeamPlayer(Vector members, TeamObject tp) {
        // Keeps the leader at index 0. Other members go by priority, as addElement puts them; each
        // gets its priority, so later addElement calls compare against it.
        if (GuardedAccessors2.isLeader(tp)) {
            tp.priority = NetParse.computePriority(this, GuardedAccessors2.isSelf(tp) ? 1 : 0, GuardedAccess.getTroopRank(tp),
                    GuardedFieldReader.getTeamIndex(tp));
            // Inserted at index 0 without first removing an existing entry for the same player,
            // which addElement does for everyone else.
            GuardedAccess.insertElementAt(members, tp, 0);
        } else {
            addElement(members, tp);
        }
    }




    /**
     * Reads one NPC menu packet: a header of NPC id, option id, step byte and type byte, then a
     * body whose layout depends on the type. Most branches read their data, read an option block
     * through readMenuOptionData and ask canDoAction whether the action is allowed; only when it
     * agrees are the menu and the NPC data updated. At the end the menu is stored with
     * putEntryMenu when a shop holder exists, show is still true and canDoAction agrees again.
     */
    public void npcMenu(DataInputStream stream) throws IOException {
        try {
            // Header fields must be read in this order: two ints, then step, then type.
            int npcId = GuardedAccess.readInt(stream);
            int optionId = GuardedAccess.readInt(stream);
            byte step = GuardedFieldReader.readByte(stream);
            byte type = GuardedFieldReader.readByte(stream);
            DebugFrame frame = GuardedFieldReader.getDebugFrame();

            // Debug trace of the received menu header
            short[] table = loadShortTable();
            int seed = decodeKey(GuardedAccessors2.idLabelSeed());
            StringBuffer idPart = GuardedAccessors2.appendCode(new StringBuffer(decodeWord(table,
                    0x1ac508 ^ decodeKey(GuardedAccess.idLabelStart()),
                    0x1abe65 ^ decodeKey(GuardedAccessors.idLabelEnd()), 0x1acf32 ^ seed)),
                    npcId);
            table = loadShortTable();
            seed = decodeKey(GuardedAccessors.typeLabelSeed());
            StringBuffer typePart = GuardedAccessors2.appendCode(GuardedFieldReader.appendBuffer(idPart,
                    decodeText(table, 0x1ab729 ^ decodeKey(GuardedAccessors.typeLabelStart()),
                    0x1aba6f ^ decodeKey(GuardedFieldReader.typeLabelEnd()), 0x1ab08f ^ seed)),
                    type);
            table = loadShortTable();
            seed = decodeKey(GuardedAccessors.stepLabelSeed());
            StringBuffer stepPart = GuardedAccessors2.appendCode(GuardedFieldReader.appendBuffer(typePart,
                    decodeWord(table, 0x1ab6b5 ^ decodeKey(GuardedAccess.stepLabelStart()),
                    0x1aa7a5 ^ decodeKey(GuardedAccess.stepLabelEnd()), 0x1ab3f5 ^ seed)),
                    step);
            table = loadShortTable();
            seed = decodeKey(GuardedAccess.optionLabelSeed());
            GuardedAccessors2.showFrame(frame,
                    GuardedAccess.buildMessage(GuardedAccessors2.appendCode(GuardedFieldReader.appendBuffer(stepPart,
                    decodeLine(table, 0x1ab2a6 ^ decodeKey(GuardedFieldReader.optionLabelStart()),
                    0x1ab646 ^ decodeKey(GuardedFieldReader.optionLabelEnd()), 0x1aa449 ^ seed)),
                    optionId)));

            // The menu carries the option id and step from the header; getObjectKey(menu) is what
            // every canDoAction call below checks against.
            MenuObject menu = new MenuObject();
            menu.intOptionId = optionId;
            menu.bytStep = step;
            // Stays true for types with no branch below, such as 7 or 13, which read no body;
            // those menus still reach the final store if the shop and action checks pass.
            boolean show = true;
            // Type 1: a list of options, each with an id, an icon, a name and a nested list of
            // sub-menus. The menu is filled only when a shop holder exists and canDoAction agrees,
            // and then becomes type 10.
            if (type == 1) {
                byte count = GuardedFieldReader.readByte(stream);
                // A count of 0 reads nothing more and leaves the menu empty. The count is signed,
                // so a negative value makes the array allocation throw, and the outer catch
                // handles it.
                if (count != 0) {
                    String[] names = new String[count];
                    int[] ids = new int[count];
                    short[] icons = new short[count];
                    MenuObject[][] nextMenus = new MenuObject[count][];
                    for (byte k = 0; k < count; k++) {
                        ids[k] = GuardedAccess.readInt(stream);
                        icons[k] = GuardedAccess.readShort(stream);
                        names[k] = GuardedAccessors.readString(stream);
                        byte subCount = GuardedFieldReader.readByte(stream);
                        // A sub-count of zero or less leaves that option's sub-menu array null.
                        if (subCount > 0) {
                            nextMenus[k] = new MenuObject[subCount];
                            for (byte j = 0; j < subCount; j++) {
                                // The sub-menu kind byte is read right before each readMenuObject
                                // call; a null result leaves the slot null rather than shifting
                                // later entries.
                                MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                        GuardedFieldReader.readByte(stream), null, false);
                                if (sub != null) {
                                    nextMenus[k][j] = sub;
                                }
                            }
                        }
                    }

                    // With no shop holder the options are still read, which keeps the stream
                    // aligned, but show stays true and the menu keeps no options.
                    if (GuardedAccessors2.getShopHolder(GuardedAccessors.getNpcData()) != null) {
                        show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                                GuardedFieldReader.getObjectKey(menu));
                        if (show) {
                            menu.bytType = (byte) 10;
                            menu.strOption = names;
                            menu.intsOptionId = ids;
                            menu.shtIcon = icons;
                            menu.vNextMenu = nextMenus;
                        }
                    }
                }
            } else if (type == 2) {
                // Type 2: an info string, then options with names and sub-menus but no ids or
                // icons. No shop-holder check is made before filling, and the menu becomes type
                // 11.
                menu.strInfo = GuardedAccessors.readString(stream);
                byte count = GuardedFieldReader.readByte(stream);
                String[] names = new String[count];
                MenuObject[][] nextMenus = new MenuObject[count][];

                for (byte k = 0; k < count; k++) {
                    names[k] = GuardedAccessors.readString(stream);
                    byte subCount = GuardedFieldReader.readByte(stream);
                    if (subCount > 0) {
                        nextMenus[k] = new MenuObject[subCount];
                        for (byte j = 0; j < subCount; j++) {
                            MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                    GuardedFieldReader.readByte(stream), null, false);
                            if (sub != null) {
                                nextMenus[k][j] = sub;
                            }
                        }
                    }
                }

                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    menu.bytType = (byte) 11;
                    menu.strOption = names;
                    menu.vNextMenu = nextMenus;
                }
            } else if (type == 3) {
                // Types 3, 4 and 5 let readMenuObject fill this same menu, passing the type byte
                // as the kind, and keep show true.
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 4) {
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 5) {
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 6) {
                // Type 6 chooses its body layout from the header step, getStep(menu). 10 reads a
                // storage box. 2 reads several bar tabs. 3 and 21 to 25 read one named tab. Any other
                // value reads no body and shows the menu.
                if (GuardedAccessors2.getStep(menu) == 10) {
                    // The storage tab structures are created only when there is no pack table yet,
                    // so an existing table and its tab arrays survive.
                    if (GuardedFieldReader.getPackTable(GuardedAccessors.getNpcData()) == null) {
                        GuardedAccessors.getNpcData().hNpcOursPackTable = new Hashtable();
                        GuardedAccessors.getNpcData().npcShopOursTabArray = new String[1];
                        GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[1];
                    }

                    // Wire order for step 10: table type, box maximum, the storage table read by
                    // readTable, then the option block.
                    byte tableType = GuardedFieldReader.readByte(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    Hashtable storage = GuardedFieldReader.readTable(this, stream, tableType, true);
                    GuardedAccess.readMenuOptionData(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        // The box maximum is applied only when the action check passes; when
                        // canDoAction refuses, the data read above is discarded.
                        GuardedAccessors.getNpcData().hNpcStorageBoxMaxNum = boxMaxNum;
                        if (storage != null) {
                            // An icon is requested for every element the storage enumeration
                            // yields, each by that element's package id.
                            Enumeration items = GuardedAccessors2.keysOf(storage);

                            while (GuardedAccessors2.hasMore(items)) {
                                GameUI ui = GuardedAccessors.getGameUI();
                                short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                table = loadShortTable();
                                seed = decodeKey(GuardedAccessors.storageItemSeed());
                                GuardedAccess.loadIcon(ui, packageId,
                                        decodeText(table,
                                        0x1abe3c ^ decodeKey(GuardedAccess.commonTextStart()),
                                        0x1ac5e3 ^ decodeKey(GuardedAccessors2.storageItemEnd()),
                                        0x1ab5ec ^ seed));
                            }
                        }

                        // beginUpdate is called before the storage replaces hNpcStorage, and the
                        // table is stored even when readTable returned null.
                        GuardedAccess.beginUpdate(this);
                        GuardedAccessors.getNpcData().hNpcStorage = storage;
                        menu.bytType = (byte) 13;
                    }
                } else if (GuardedAccessors2.getStep(menu) == 2) {
                    // Step 2 resets the pack table and both one-slot tab arrays every time, unlike
                    // step 10, which creates them only when missing.
                    GuardedAccessors.getNpcData().hNpcOursPackTable = new Hashtable();
                    GuardedAccessors.getNpcData().npcShopOursTabArray = new String[1];
                    GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[1];
                    byte tableType = GuardedFieldReader.readByte(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    Hashtable barTables = null;
                    // Each tab is a name and a table, stored under Integer keys 0 to tabCount - 1;
                    // the icon loop further down relies on those keys.
                    byte tabCount = GuardedFieldReader.readByte(stream);
                    if (tabCount > 0) {
                        barTables = new Hashtable(tabCount);
                        String[] tabNames = new String[tabCount];

                        for (int k = 0; k < tabCount; k++) {
                            tabNames[k] = GuardedAccessors.readString(stream);
                            Hashtable tab = GuardedFieldReader.readTable(this, stream, tableType, true);
                            GuardedFieldReader.putEntry(barTables, new Integer(k), tab);
                        }

                        // The tab names are stored before the action check, so they change even
                        // when canDoAction refuses.
                        GuardedAccessors.getNpcData().npcShopBarTabArray = tabNames;
                    }

                    GuardedAccess.readMenuOptionData(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        // packageBoxMaxNum is set even when no tabs arrived; only the icon pass
                        // and the stored bar table need a non-null table.
                        GuardedAccessors.getNpcData().packageBoxMaxNum = boxMaxNum;
                        if (barTables != null) {
                            // Looks each tab up by index rather than enumerating, which matches
                            // the keys 0 to n - 1 written above; a missing key gives null and is
                            // skipped.
                            for (int k = 0; k < GuardedAccessors.sizeOfTable(barTables); k++) {
                                Hashtable tab = (Hashtable) GuardedAccessors.getTableEntry(barTables, new Integer(k));
                                if (tab != null) {
                                    Enumeration items = GuardedAccessors2.keysOf(tab);

                                    while (GuardedAccessors2.hasMore(items)) {
                                        GameUI ui = GuardedAccessors.getGameUI();
                                        short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                        table = loadShortTable();
                                        seed = decodeKey(GuardedAccess.barItemSeed());
                                        GuardedAccess.loadIcon(ui, packageId,
                                                decodeText(table,
                                                0x1ab280 ^ decodeKey(GuardedAccess.barItemStart()),
                                                0x1ab246 ^ decodeKey(GuardedAccessors.barItemEnd()),
                                                0x1aadbb ^ seed));
                                    }
                                }
                            }

                            // beginUpdate precedes storing the bar tables, as in the other
                            // branches.
                            GuardedAccess.beginUpdate(this);
                            GuardedAccessors.getNpcData().hNpcBarPackTable = barTables;
                        }
                    }
                } else if (GuardedAccessors2.getStep(menu) != 3
                        && GuardedAccessors2.getStep(menu) != 21
                        && GuardedAccessors2.getStep(menu) != 22
                        && GuardedAccessors2.getStep(menu) != 23
                        && GuardedAccessors2.getStep(menu) != 24
                        && GuardedAccessors2.getStep(menu) != 25) {
                    show = true;
                } else {
                    // The named-tab steps read the table type, the tab name, then the box maximum,
                    // in that order.
                    byte tableType = GuardedFieldReader.readByte(stream);
                    String tabName = GuardedAccessors.readString(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    int tabIndex = 0;
                    // Merges the incoming tab name into the tab list. An empty first slot takes
                    // the name and tabIndex stays 0. Otherwise findData looks the name up, and -1
                    // means a new tab. Example: tabs {"A","B"} with name "C" become {"A","B","C"}
                    // with tabIndex -1. Name "B" instead sets npcBarSelectIndex to 1 and the list
                    // is unchanged.
                    if (GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData()) != null) {
                        if (GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData())[0] == null) {
                            GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData())[0] = tabName;
                        } else {
                            String[] tabs = GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData());
                            tabIndex = findData(this, tabs, tabName);
                            if (tabIndex == -1) {
                                String[] grownTabs = new String[tabs.length + 1];
                                GuardedAccessors2.copyArray(tabs, 0, grownTabs, 0, tabs.length);
                                grownTabs[tabs.length] = tabName;
                                GuardedAccessors.getNpcData().npcShopOursTabArray = grownTabs;
                            } else {
                                GuardedAccessors.getNpcData().npcBarSelectIndex = tabIndex;
                            }
                        }
                    }

                    // The box-count array follows the tab list: a 0 in the first slot takes the
                    // box maximum; otherwise a new slot is appended only for a new tab (tabIndex
                    // -1). Example: counts {5}, a new tab and box maximum 8 give {5, 8}. A known
                    // tab leaves the counts unchanged.
                    if (GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData()) != null) {
                        if (GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[0] == 0) {
                            GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[0] = boxMaxNum;
                        } else {
                            byte[] numPack = GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData());
                            if (tabIndex == -1) {
                                // The new array is assigned first and the copy reads from the
                                // saved numPack reference, so the old counts carry over.
                                GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[numPack.length + 1];
                                GuardedAccessors2.copyArray(numPack, 0, GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData()), 0, numPack.length);
                                GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[numPack.length] = boxMaxNum;
                            }
                        }
                    }

                    // An empty table stands in when readTable returns null, so the stored tab
                    // never holds null.
                    Hashtable tabItems = new Hashtable(1);
                    Hashtable readItems = GuardedFieldReader.readTable(this, stream, tableType, true);
                    if (readItems != null) {
                        tabItems = readItems;
                    }

                    // For these steps the option block comes after the tab data.
                    GuardedAccess.readMenuOptionData(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        GuardedAccessors.getNpcData().packageBoxMaxNum = boxMaxNum;
                        if (tabItems != null) {
                            Enumeration items = GuardedAccessors2.keysOf(tabItems);

                            while (GuardedAccessors2.hasMore(items)) {
                                GameUI ui = GuardedAccessors.getGameUI();
                                short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                table = loadShortTable();
                                seed = decodeKey(GuardedAccessors2.tabItemSeed());
                                GuardedAccess.loadIcon(ui, packageId,
                                        decodeText(table,
                                        0x1ac1a2 ^ decodeKey(GuardedAccessors.tabItemStart()),
                                        0x1aba80 ^ decodeKey(GuardedAccess.tabItemEnd()),
                                        0x1ac162 ^ seed));
                            }
                        }

                        GuardedAccess.beginUpdate(this);
                        // Stored under the tab name, so a later packet for the same name addresses
                        // the same key.
                        GuardedFieldReader.putEntry(GuardedFieldReader.getPackTable(GuardedAccessors.getNpcData()),
                                tabName, tabItems);
                        menu.bytType = (byte) 13;
                    }
                }
            } else if (type == 8) {
                // Type 8: a skill list, each entry an id, name, level, icon, info and a cool-down
                // int. A count of zero or less shows a message instead, and skills stays null.
                byte count = GuardedFieldReader.readByte(stream);
                Vector skills = null;
                if (count > 0) {
                    skills = new Vector(count);

                    for (byte k = 0; k < count; k++) {
                        SkillObject skill = new SkillObject();
                        skill.intId = GuardedAccess.readInt(stream);
                        skill.strName = GuardedAccessors.readString(stream);
                        skill.bytLv = GuardedFieldReader.readByte(stream);
                        skill.shtIcon = GuardedAccess.readShort(stream);
                        skill.strInfo = GuardedAccessors.readString(stream);
                        skill.intCDTime = GuardedAccess.readInt(stream);
                        GuardedAccess.addToList(skills, skill);
                    }
                } else {
                    DCanvas canvas = GuardedAccessors.getCanvas();
                    table = loadShortTable();
                    seed = decodeKey(GuardedAccessors.noSkillSeed());
                    GuardedAccess.showMessage(canvas,
                            decodeText(table,
                            0x1aa7d2 ^ decodeKey(GuardedAccessors2.noSkillStart()),
                            0x1aaac6 ^ decodeKey(GuardedAccessors.noSkillEnd()),
                            0x1aab25 ^ seed));
                }

                GuardedAccess.readMenuOptionData(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    // Icons are requested only for a non-empty list; the list, possibly null,
                    // still replaces vCommonList and the menu becomes type 12.
                    if (skills != null) {
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(skills); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short icon = GuardedAccessors2.getSkillIcon((SkillObject) GuardedAccess.getListItem(skills, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors.commonTextSeed());
                            GuardedAccess.loadIcon(ui, icon,
                                    decodeTail(table,
                                    0x1ab2f5 ^ decodeKey(GuardedFieldReader.skillItemStart()),
                                    0xdc21 ^ decodeKey(GuardedAccessors2.skillItemEnd()),
                                    0x1acd3b ^ seed));
                        }
                    }

                    GuardedAccess.beginUpdate(this);
                    GuardedAccessors.getNpcData().vCommonList = skills;
                    menu.bytType = (byte) 12;
                }
            } else if (type == 9) {
                // Type 9 changes one package slot, and only if the package number stored at that
                // slot matches the one sent. A new count of 0 calls removeEntry with the slot key
                // alone. Any other count overwrites shtPOnum in place, truncated from byte to
                // short.
                byte slot = GuardedFieldReader.readByte(stream);
                int packageNum = GuardedAccess.readInt(stream);
                byte newCount = GuardedFieldReader.readByte(stream);
                // Nothing changes without a package map, and no refresh happens either.
                if (GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()) != null) {
                    // The slot's stored package number must equal the one sent; on a mismatch the
                    // slot stays as it is, but the refresh below still runs.
                    if (packageNum == GuardedFieldReader.getPackageNum((PackageObject) GuardedAccessors.getTableEntry(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                            new Integer(slot)))) {
                        if (newCount == 0) {
                            GuardedAccess.beginUpdate(this);
                            GuardedAccess.removeEntry(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                    new Integer(slot));
                        } else {
                            ((PackageObject) GuardedAccessors.getTableEntry(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                    new Integer(slot))).shtPOnum = (short) newCount;
                        }
                    }

                    // The menu UI is given the package map again only when the canvas has an icon.
                    if (GuardedAccessors.getCanvasIcon(GuardedAccessors.getCanvas()) != null) {
                        GuardedAccess.setPair(GuardedAccessors.getMenuUI(),
                                GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                GuardedAccessors2.getTaskKey(GuardedAccessors.getMenuUI()));
                    }
                }

                // show false keeps this menu out of the final store; type 9 only updates existing
                // data.
                show = false;
            } else if (type == 10) {
                // Type 10: a page number, stored at once, then a list of goods. Detail type 3 is
                // read inline; every other detail type is handed to readOption.
                short page = GuardedAccess.readShort(stream);
                GuardedAccessors.getNpcData().shtNoncePage = page;
                byte count = GuardedFieldReader.readByte(stream);
                Vector goods = null;
                if (count > 0) {
                    goods = new Vector(count);

                    for (byte k = 0; k < count; k++) {
                        PackageObject item = new PackageObject();
                        item.intId = GuardedAccess.readInt(stream);
                        item.shtIcon = GuardedAccess.readShort(stream);
                        item.strName = GuardedAccessors.readString(stream);
                        item.shtPOnum = GuardedAccess.readShort(stream);
                        item.intPaiMaiPrice = GuardedAccess.readInt(stream);
                        byte detailType = GuardedFieldReader.readByte(stream);
                        if (detailType == 3) {
                            item.strInfo = GuardedAccessors.readString(stream);
                            item.bytQuality = GuardedFieldReader.readByte(stream);
                            // The colour is taken from the table at the index colorIndex(item)
                            // gives, which runs after the quality byte is stored.
                            item.intColor = GuardedAccess.getColorTable()[GuardedAccess.colorIndex(item)];
                            item.shtLevel = GuardedAccess.readShort(stream);
                        } else {
                            GuardedAccessors2.readOption(this, stream, item, detailType);
                        }

                        GuardedAccess.addToList(goods, item);
                    }
                } else {
                    DCanvas canvas = GuardedAccessors.getCanvas();
                    table = loadShortTable();
                    seed = decodeKey(GuardedAccessors.commonTextSeed());
                    GuardedAccess.showMessage(canvas,
                            decodeText(table,
                            0x1abd99 ^ decodeKey(GuardedFieldReader.noGoodsStart()),
                            0x1aa7d0 ^ decodeKey(GuardedAccessors2.noGoodsEnd()),
                            0x1ac079 ^ seed));
                }

                GuardedAccess.readMenuOptionData(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    if (goods != null) {
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(goods); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccess.getListItem(goods, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors2.goodsItemSeed());
                            GuardedAccess.loadIcon(ui, packageId,
                                    decodeTail(table,
                                    0x1ac9db ^ decodeKey(GuardedAccessors2.goodsItemStart()),
                                    0x1ac940 ^ decodeKey(GuardedAccessors.goodsItemEnd()),
                                    0x1ab8ba ^ seed));
                        }
                    }

                    GuardedAccess.beginUpdate(this);
                    // The list replaces vCommonList even when it is null; this branch does not set
                    // bytType.
                    GuardedAccessors.getNpcData().vCommonList = goods;
                }
            } else if (type == 11) {
                short page = GuardedAccess.readShort(stream);
                GuardedAccessors.getNpcData().shtNoncePage = page;
                byte count = GuardedFieldReader.readByte(stream);
                Vector mails = null;
                // The new-mail flag is cleared first and set again by any mail whose sign flag is
                // 0, so it ends true only if such a mail arrived in this packet.
                GuardedAccessors.getGameUI().blnNewMail = false;
                if (count > 0) {
                    mails = new Vector(count);

                    for (byte k = 0; k < count; k++) {
                        PackageObject mail = new PackageObject();
                        mail.intId = GuardedAccess.readInt(stream);
                        mail.strInfo = GuardedAccessors.readString(stream);
                        mail.strTitle = GuardedAccessors.readString(stream);
                        mail.strContent = GuardedAccessors.readString(stream);
                        mail.bytType = GuardedFieldReader.readByte(stream);
                        mail.strDate = GuardedAccessors.readString(stream);
                        mail.bytSign = GuardedFieldReader.readByte(stream);
                        if (GuardedAccess.getSignFlag(mail) == 0) {
                            GuardedAccessors.getGameUI().blnNewMail = true;
                        }

                        mail.shtIcon = GuardedAccess.readShort(stream);
                        // An icon is requested only for mails whose package id is not -1.
                        if (GuardedAccessors.getPackageId(mail) != -1) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short packageId = GuardedAccessors.getPackageId(mail);
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors.mailItemSeed());
                            GuardedAccess.loadIcon(ui, packageId,
                                    decodeWord(table,
                                    0x1ac9a6 ^ decodeKey(GuardedFieldReader.mailItemStart()),
                                    0x1aa7ba ^ decodeKey(GuardedAccessors.mailItemEnd()),
                                    0xdb62 ^ seed));
                        }

                        mail.strName = GuardedAccessors.readString(stream);
                        mail.bytQuality = GuardedFieldReader.readByte(stream);
                        // The text colour is chosen by the sign flag, not by the quality byte read
                        // just before.
                        mail.intColor = GuardedAccess.getColorTableAlt()[GuardedAccess.getSignFlag(mail)];
                        mail.shtPOnum = GuardedAccess.readShort(stream);
                        GuardedAccess.addToList(mails, mail);
                    }

                    // readMenuOptionData runs only when at least one mail arrived, so an empty mailbox
                    // packet carries no detail block.
                    GuardedAccess.readMenuOptionData(this, stream, menu);
                } else {
                    DCanvas canvas = GuardedAccessors.getCanvas();
                    table = loadShortTable();
                    seed = decodeKey(GuardedAccess.noMailSeed());
                    GuardedAccess.showMessage(canvas,
                            decodeLine(table,
                            0x1ac56c ^ decodeKey(GuardedAccessors.noMailStart()),
                            0x1aaee6 ^ decodeKey(GuardedAccessors.noMailEnd()),
                            0x1abc5e ^ seed));
                }

                // show is forced true here, and canDoAction only decides whether the mail list is
                // stored. With no mails, the list stored is null.
                show = true;
                if (GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu))) {
                    GuardedAccess.beginUpdate(this);
                    // Data type 6 and menu type 16 are set together with the list.
                    GuardedAccessors.getNpcData().bytNpcDataType = (byte) 6;
                    GuardedAccessors.getNpcData().vCommonList = mails;
                    menu.bytType = (byte) 16;
                }
            } else if (type == 12) {
                // The menu UI's current temp move and roll values are written back into its own
                // fields as bytes before the task is read.
                GuardedAccessors.getMenuUI().bytTaskTempMove = (byte) GuardedAccessors.getTaskTempMove(GuardedAccessors.getMenuUI());
                GuardedAccessors.getMenuUI().bytTaskTempRoll = (byte) GuardedAccess.getTaskTempRoll(GuardedAccessors.getMenuUI());
                TaskObject task = new TaskObject();
                // Task header order: type, level, name, info, money, experience, then the count of
                // selectable rewards.
                task.bytType = GuardedFieldReader.readByte(stream);
                task.shtLevel = GuardedAccess.readShort(stream);
                task.strName = GuardedAccessors.readString(stream);
                task.strInfo = GuardedAccessors.readString(stream);
                task.intMoney = GuardedAccess.readInt(stream);
                task.intEXP = GuardedAccess.readInt(stream);
                byte selectCount = GuardedFieldReader.readByte(stream);
                // Selectable rewards are stored under keys 0 to selectCount - 1. Kind 0 and kind 1
                // have different field orders; any other kind reads nothing more and stores an
                // empty PackageObject under its key.
                if (selectCount > 0) {
                    task.vSelectObject = new Hashtable(selectCount);

                    for (byte k = 0; k < selectCount; k++) {
                        PackageObject reward = new PackageObject();
                        byte rewardKind = GuardedFieldReader.readByte(stream);
                        if (rewardKind == 0) {
                            reward.intId = GuardedAccess.readInt(stream);
                            reward.shtIcon = GuardedAccess.readShort(stream);
                            reward.strName = GuardedAccessors.readString(stream);
                            // readExtra reads its own part of the record between the name and the
                            // two dropped bytes.
                            GuardedFieldReader.readExtra(this, stream, reward);
                            GuardedFieldReader.readByte(stream);
                            GuardedFieldReader.readByte(stream);
                            reward.shtStaminaMax = GuardedAccess.readShort(stream);
                            // The count is a single signed byte widened to short, so a byte 0xFF
                            // becomes -1.
                            reward.shtPOnum = GuardedFieldReader.readByte(stream);
                            reward.intPrice = GuardedAccess.readInt(stream);
                            reward.shtLevel = GuardedAccess.readShort(stream);
                        } else if (rewardKind == 1) {
                            reward.intId = GuardedAccess.readInt(stream);
                            reward.strName = GuardedAccessors.readString(stream);
                            reward.bytQuality = GuardedFieldReader.readByte(stream);
                            reward.shtIcon = GuardedAccess.readShort(stream);
                            reward.strInfo = GuardedAccessors.readString(stream);
                            reward.shtPOnum = GuardedFieldReader.readByte(stream);
                            reward.intPrice = GuardedAccess.readInt(stream);
                            reward.shtLevel = GuardedAccess.readShort(stream);
                        }

                        GuardedFieldReader.putEntry(GuardedAccessors2.getTaskSelectMap(task), new Integer(k), reward);
                    }
                }

                // Fixed rewards use the same two layouts as the selectable ones, but without the
                // leading int id.
                byte fixedCount = GuardedFieldReader.readByte(stream);
                if (fixedCount > 0) {
                    task.vNSelectObject = new Hashtable(fixedCount);

                    for (byte k = 0; k < fixedCount; k++) {
                        PackageObject reward = new PackageObject();
                        byte rewardKind = GuardedFieldReader.readByte(stream);
                        if (rewardKind == 0) {
                            reward.shtIcon = GuardedAccess.readShort(stream);
                            reward.strName = GuardedAccessors.readString(stream);
                            GuardedFieldReader.readExtra(this, stream, reward);
                            GuardedFieldReader.readByte(stream);
                            GuardedFieldReader.readByte(stream);
                            reward.shtStaminaMax = GuardedAccess.readShort(stream);
                            reward.shtPOnum = GuardedFieldReader.readByte(stream);
                            reward.intPrice = GuardedAccess.readInt(stream);
                            reward.shtLevel = GuardedAccess.readShort(stream);
                        } else if (rewardKind == 1) {
                            reward.strName = GuardedAccessors.readString(stream);
                            reward.bytQuality = GuardedFieldReader.readByte(stream);
                            reward.shtIcon = GuardedAccess.readShort(stream);
                            reward.strInfo = GuardedAccessors.readString(stream);
                            reward.shtPOnum = GuardedFieldReader.readByte(stream);
                            reward.intPrice = GuardedAccess.readInt(stream);
                            reward.shtLevel = GuardedAccess.readShort(stream);
                        }

                        GuardedFieldReader.putEntry(GuardedAccessors2.getTaskNSelectMap(task), new Integer(k), reward);
                    }
                }

                // A positive int announces one extra reward, stored under key 1. Type 12 has no
                // readMenuOptionData block.
                if (GuardedAccess.readInt(stream) > 0) {
                    task.vOtherObject = new Hashtable(1);
                    PackageObject other = new PackageObject();
                    other.strName = GuardedAccessors.readString(stream);
                    other.shtIcon = GuardedAccess.readShort(stream);
                    other.strInfo = GuardedAccessors.readString(stream);
                    GuardedFieldReader.putEntry(GuardedAccess.getTaskMap(task), new Integer(1), other);
                }

                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    // vCommonList is replaced by a new one-element list holding this task, and the
                    // title is taken from that element.
                    GuardedAccessors.getNpcData().vCommonList = new Vector(1);
                    GuardedAccess.addToList(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), task);
                    GuardedAccessors.getMenuUI().bytTaskTempMove = (byte) 0;
                    GuardedAccessors.getMenuUI().strOneTitlestr = GuardedFieldReader.getTaskTitle((TaskObject) GuardedAccess.getListItem(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), 0));
                    menu.bytType = (byte) 15;
                }
            } else if (type == 14) {
                // Type 14: a list of make entries, each an id, icon, name, colour index, count and
                // info. A count of zero or less shows a message instead.
                byte count = GuardedFieldReader.readByte(stream);
                Vector makes = null;
                if (count > 0) {
                    makes = new Vector(count);

                    for (int k = 0; k < count; k++) {
                        MakeObject make = new MakeObject();
                        make.intId = GuardedAccess.readInt(stream);
                        make.shtIcon = GuardedAccess.readShort(stream);
                        make.strName = GuardedAccessors.readString(stream);
                        byte colorIndex = GuardedFieldReader.readByte(stream);
                        // The colour index byte is used directly as an index into the colour
                        // table.
                        make.intColor = GuardedAccess.getColorTable()[colorIndex];
                        make.shtNum = GuardedAccess.readShort(stream);
                        make.strInfo = GuardedAccessors.readString(stream);
                        GuardedAccess.addToList(makes, make);
                    }
                } else {
                    DCanvas canvas = GuardedAccessors.getCanvas();
                    table = loadShortTable();
                    seed = decodeKey(GuardedAccessors.noMakeSeed());
                    GuardedAccess.showMessage(canvas,
                            decodeText(table,
                            0x1ac100 ^ decodeKey(GuardedAccessors.noMakeStart()),
                            0x1aab84 ^ decodeKey(GuardedAccess.noMakeEnd()), 0xde6e ^ seed));
                }

                GuardedAccess.readMenuOptionData(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    // Here beginUpdate runs before the icon pass, whereas most other branches call
                    // it after.
                    GuardedAccess.beginUpdate(this);
                    if (makes != null) {
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(makes); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short icon = GuardedAccessors2.getMakeIcon((MakeObject) GuardedAccess.getListItem(makes, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedFieldReader.makeItemSeed());
                            GuardedAccess.loadIcon(ui, icon,
                                    decodeTail(table,
                                    0x1aabec ^ decodeKey(GuardedAccessors.makeItemStart()),
                                    0x1ab60d ^ decodeKey(GuardedFieldReader.makeItemEnd()),
                                    0x1aadce ^ seed));
                        }
                    }

                    GuardedAccessors.getNpcData().vCommonList = makes;
                    menu.bytType = (byte) 17;
                }
            } else if (type == 15) {
                // Type 15: one make id and a material record. The material record is read in every
                // case, but applied only when canDoAction agrees and the last menu in the NPC menu
                // list has option kind 17.
                int makeId = GuardedAccess.readInt(stream);
                MakeObject material = GuardedAccessors2.readMakeObject(this, stream);
                if (GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu))
                        && GuardedAccessors2.getOptionKind((MenuObject) GuardedAccess.getListItem(GuardedAccessors.getMenuList(GuardedAccessors.getNpcData()),
                        GuardedFieldReader.sizeOf(GuardedAccessors.getMenuList(GuardedAccessors.getNpcData()))
                        - 1)) == 17) {
                    GuardedAccess.beginUpdate(this);
                    MakeObject target = null;
                    // Finds the first entry in the NPC list with the make id sent; the material
                    // fields of that entry are then overwritten from the record.
                    for (byte k = 0; k < GuardedFieldReader.sizeOf(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData())); k++) {
                        if (makeId == GuardedAccessors.getMakeId((MakeObject) GuardedAccess.getListItem(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), k))) {
                            target = (MakeObject) GuardedAccess.getListItem(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), k);
                            break;
                        }
                    }

                    target.shtMaterialNameIcon = GuardedFieldReader.getMaterialIcon(material);
                    target.strMaterialName = GuardedAccess.getMaterialName(material);
                    target.shtMaterialNum = GuardedFieldReader.getMaterialNum(material);
                    target.intMaterialColor = GuardedAccessors2.getMaterialColor(material);
                    target.shtNowNum = GuardedFieldReader.getMaterialNowNum(material);
                    GuardedAccessors2.setTaskRevision(GuardedAccessors.getMenuUI(),
                            GuardedAccessors2.getTaskRevision(GuardedAccessors.getMenuUI()));
                }

                // show false keeps this menu out of the final store.
                show = false;
            } else if (type == 16) {
                byte count = GuardedFieldReader.readByte(stream);
                Vector props = null;
                if (count > 0) {
                    // No readMenuOptionData follows this list, and each entry's option block is read as
                    // detail type 1.
                    props = new Vector(1, 1);

                    // Each entry: key byte, name, icon, property name, then the option fields read
                    // by readOption as detail type 1.
                    for (byte k = 0; k < count; k++) {
                        PackageObject prop = new PackageObject();
                        prop.bytKey = GuardedFieldReader.readByte(stream);
                        prop.strName = GuardedAccessors.readString(stream);
                        prop.shtIcon = GuardedAccess.readShort(stream);
                        prop.strPropName = GuardedAccessors.readString(stream);
                        GuardedAccessors2.readOption(this, stream, prop, (byte) 1);
                        GuardedAccess.addToList(props, prop);
                    }
                }

                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    // The list replaces vCommonList even when it is null, and the menu becomes
                    // type 18.
                    GuardedAccessors.getNpcData().vCommonList = props;
                    menu.bytType = (byte) 18;
                }
            } else if (type == 17) {
                // Type 17: current and total counts into the page state, then the current page,
                // the page count and the members.
                short nowNum = GuardedAccess.readShort(stream);
                GuardedFieldReader.getPageState().shtCNowNum = nowNum;
                short allNum = GuardedAccess.readShort(stream);
                byte currentPage = GuardedFieldReader.readByte(stream);
                byte pageCount = GuardedFieldReader.readByte(stream);
                GuardedFieldReader.getPageState().shtCAllNum = allNum;
                byte memberCount = GuardedFieldReader.readByte(stream);
                Vector members = new Vector(1, 1);

                for (byte k = 0; k < memberCount; k++) {
                    // Each member starts with id, name, troop rank and an online byte, where only
                    // 1 means online.
                    TeamObject member = new TeamObject();
                    member.intId = GuardedAccess.readInt(stream);
                    member.strName = GuardedAccessors.readString(stream);
                    member.bytTroopRank = GuardedFieldReader.readByte(stream);
                    member.blnIsOnLine = GuardedFieldReader.readByte(stream) == 1;
                    // The extra rank, level, type and gender fields follow only for members that
                    // isTeamActive accepts, so the stream layout depends on what was already read
                    // for each member.
                    if (GuardedAccessors2.isTeamActive(member)) {
                        GuardedAccessors2.setTeamRank(member, GuardedFieldReader.readByte(stream));
                        member.shtLevel = GuardedAccess.readShort(stream);
                        member.bytType = (byte) 1;
                        member.blnIsMale = GuardedFieldReader.readByte(stream) == 1;
                    }

                    GuardedAccess.addToList(members, member);
                }

                GuardedAccess.readMenuOptionData(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    byte shownPage = currentPage;
                    // Clamps the current page to the page count: page 5 of 3 shows page 3. There
                    // is no lower clamp.
                    if (currentPage > pageCount) {
                        shownPage = pageCount;
                    }

                    GuardedAccessors.getNpcData().shtNoncePage = (short) shownPage;
                    GuardedAccessors.getNpcData().shtAllPage = (short) pageCount;
                    GuardedAccessors.getNpcData().vCommonList = members;
                }
            } else if (type == 18) {
                // Type 18: a list of names, then a short count of skills.
                byte nameCount = GuardedFieldReader.readByte(stream);
                String[] names = new String[nameCount];

                for (byte k = 0; k < nameCount; k++) {
                    names[k] = GuardedAccessors.readString(stream);
                }

                // This count is a short, unlike the byte counts elsewhere, and only a positive
                // value reads entries.
                short skillCount = GuardedAccess.readShort(stream);
                Vector skills = null;
                if (skillCount > 0) {
                    skills = new Vector(1, 1);

                    for (short k = 0; k < skillCount; k++) {
                        SkillObject skill = new SkillObject();
                        skill.intId = GuardedAccess.readInt(stream);
                        // One short per skill is read and dropped between the id and the name.
                        GuardedAccess.readShort(stream);
                        skill.strName = GuardedAccessors.readString(stream);
                        skill.strPropName = GuardedAccessors.readString(stream);
                        skill.shtIcon = GuardedAccess.readShort(stream);
                        // The cool-down byte is in seconds, stored as milliseconds as
                        // readActiveSkillData does, so 5 becomes 5000.
                        byte cdSeconds = GuardedFieldReader.readByte(stream);
                        skill.intCDTimeMax = cdSeconds * 1000;
                        skill.bytType = GuardedFieldReader.readByte(stream);
                        skill.intCDTime = GuardedAccess.readInt(stream);
                        // Every skill in this list gets key -1; the menu becomes type -12 and the
                        // names go to the menu UI.
                        skill.bytKey = (byte) -1;
                        GuardedAccess.addToList(skills, skill);
                    }
                }

                GuardedAccess.readMenuOptionData(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    GuardedAccessors2.setNames(GuardedAccessors.getMenuUI(), names);
                    GuardedAccessors.getNpcData().vCommonList = skills;
                    menu.bytType = (byte) -12;
                }
            } else if (type == 19) {
                // Type 19: like type 2, but each option also carries a price string, which goes to
                // strOptionMoney.
                menu.strInfo = GuardedAccessors.readString(stream);
                byte count = GuardedFieldReader.readByte(stream);
                String[] options = new String[count];
                String[] prices = new String[count];
                MenuObject[][] nextMenus = new MenuObject[count][];

                for (byte k = 0; k < count; k++) {
                    options[k] = GuardedAccessors.readString(stream);
                    prices[k] = GuardedAccessors.readString(stream);
                    byte subCount = GuardedFieldReader.readByte(stream);
                    if (subCount > 0) {
                        nextMenus[k] = new MenuObject[subCount];

                        for (byte j = 0; j < subCount; j++) {
                            MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                    GuardedFieldReader.readByte(stream), null, false);
                            if (sub != null) {
                                nextMenus[k][j] = sub;
                            }
                        }
                    }
                }

                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    menu.bytType = (byte) 11;
                    menu.strOption = options;
                    menu.strOptionMoney = prices;
                    menu.vNextMenu = nextMenus;
                }
            } else if (type == 20) {
                // Type 20 at step 2: backup info, info and a list of option names. subCount is
                // fixed at 0, so no sub-menu data is read and every sub-menu slot stays null.
                if (GuardedAccessors2.getStep(menu) == 2) {
                    menu.strBakInfo = GuardedAccessors.readString(stream);
                    menu.strInfo = GuardedAccessors.readString(stream);
                    byte count = GuardedFieldReader.readByte(stream);
                    String[] options = new String[count];
                    MenuObject[][] nextMenus = new MenuObject[count][];

                    for (byte k = 0; k < count; k++) {
                        options[k] = GuardedAccessors.readString(stream);
                        int subCount = 0;
                        if (subCount > 0) {
                            nextMenus[k] = new MenuObject[subCount];

                            for (int j = 0; j < subCount; j++) {
                                MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                        GuardedFieldReader.readByte(stream), null, false);
                                if (sub != null) {
                                    nextMenus[k][j] = sub;
                                }
                            }
                        }
                    }

                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        menu.bytType = (byte) 14;
                        menu.strOption = options;
                        menu.vNextMenu = nextMenus;
                    }
                } else {
                    // A type-20 packet with any other step reads no body. It shows a frame and keeps
                    // show true.
                    DebugFrame errorFrame = GuardedFieldReader.getDebugFrame();
                    table = loadShortTable();
                    seed = decodeKey(GuardedAccess.frameTextSeed());
                    GuardedAccessors2.showFrame(errorFrame,
                            decodeWord(table, 0x1abe76 ^ decodeKey(GuardedAccess.commonTextStart()),
                            0x1ab649 ^ decodeKey(GuardedAccessors.frameTextEnd()),
                            0x1ac8b2 ^ seed));
                    show = true;
                }
            } else if (type == 21) {
                // Type 21: info, then pairs of a maximum byte and an info string; the menu becomes
                // type 23.
                menu.strInfo = GuardedAccessors.readString(stream);
                byte count = GuardedFieldReader.readByte(stream);
                // Each maximum is kept as a signed byte in intMaxArray.
                byte[] maxValues = new byte[count];
                String[] infos = new String[count];

                for (int k = 0; k < count; k++) {
                    maxValues[k] = GuardedFieldReader.readByte(stream);
                    infos[k] = GuardedAccessors.readString(stream);
                }

                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    menu.bytType = (byte) 23;
                    menu.strInfoArray = infos;
                    menu.intMaxArray = maxValues;
                }
            } else if (type == 22) {
                // Type 22 keeps show true for any step other than 3; those steps read no body.
                show = true;
                // Step 3: backup info, info and exactly one option name; no sub-menu data is read.
                if (GuardedAccessors2.getStep(menu) == 3) {
                    menu.strBakInfo = GuardedAccessors.readString(stream);
                    menu.strInfo = GuardedAccessors.readString(stream);
                    String[] options = new String[1];
                    MenuObject[][] nextMenus = new MenuObject[1][];

                    for (byte k = 0; k < 1; k++) {
                        options[k] = GuardedAccessors.readString(stream);
                        int subCount = 0;
                        if (subCount > 0) {
                            nextMenus[k] = new MenuObject[subCount];

                            for (int j = 0; j < subCount; j++) {
                                MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                        GuardedFieldReader.readByte(stream), null, false);
                                if (sub != null) {
                                    nextMenus[k][j] = sub;
                                }
                            }
                        }
                    }

                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        menu.bytType = (byte) 22;
                        // When the single option equals the no-option marker, strOption is set to
                        // null instead of a one-element array.
                        menu.strOption = GuardedAccessors2.copyEquals(options[0], GuardedAccessors2.noOptionMarker()) ? null : options;
                        menu.vNextMenu = nextMenus;
                    }
                }
            }

            // The action is checked once more here; the menu is stored only with a shop holder
            // present and show still true.
            if (GuardedAccessors2.getShopHolder(GuardedAccessors.getNpcData()) != null && show
                    && GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                    GuardedFieldReader.getObjectKey(menu))) {
                GuardedAccess.beginUpdate(this);
                GuardedFieldReader.putEntryMenu(GuardedAccessors.getGameUI(), menu);
            }

            // Set after every type that did not throw, including those that store nothing.
            GuardedAccessors.getNpcData().blnNpcOptionWork = true;
        } catch (Exception e) {
            // Errors are not rethrown. Any updates made before the failure stay in place,
            // blnNpcOptionWork is not set, and the stream is left wherever the failing read
            // stopped.
            GuardedAccess.handleError(e);
        }
    }



     /**
      * Acts only when the current troop is found and the troop type is 35. If lookupTroop then
      * finds it, the screen stack goes to state 5. The troop is sent with code 35 and the selected
      * troop's position whether or not that lookup succeeded.
      */
     public void optionTroop() {
		if (GuardedAccessors.findTroop(GuardedAccessors.currentTroop())==null) return;
		if(GuardedFieldReader.getTroopType(GuardedAccessors.getTroopId())==35){
			if (GuardedAccess.lookupTroop(GuardedAccessors.currentTroop())!=null)
				GuardedAccessors2.setState(GuardedFieldReader.getScreenStack(),5);
			GuardedAccessors2.sendTroop(GuardedAccessors.getTroopId(), (byte)(35), GuardedFieldReader.getTroopPos(GuardedAccessors.getSelectedTroop()));
		}

	}
	/**
	 * Reads an active skill record in fixed order. The active list receives buildSkillEntry(skill)
	 * when only the fields up to bytCorrOcc are set; the skill itself goes into the selected
	 * troop's skill store at the end.
	 */
	public SkillObject readActiveSkillData(DataInputStream din)throws IOException{
		SkillObject skill=new SkillObject();
		skill.blnPassivity=false;
		skill.intId=GuardedAccess.readInt(din);
		skill.strName=GuardedAccessors.readString(din);
		skill.bytLv=GuardedFieldReader.readByte(din);
		skill.bytRank=GuardedFieldReader.readByte(din);
		skill.shtIcon=GuardedAccess.readShort(din);
		skill.strInfo=GuardedAccessors.readString(din);
		// A next-level description follows only when this byte is 1; otherwise strNextInfo gets
		// the empty text.
		byte hasnext=GuardedFieldReader.readByte(din);
		if(hasnext==1 )skill.strNextInfo=GuardedAccessors.readString(din);
		else skill.strNextInfo=GuardedAccessors2.emptyText();
		skill.bytNeedPoints=GuardedAccess.readShort(din);
		skill.intNeedMoney=GuardedAccess.readInt(din);
		skill.bytCorrOcc=GuardedFieldReader.readByte(din);
		GuardedAccess.registerSkill(GuardedFieldReader.getActiveSkillList(), GuardedFieldReader.buildSkillEntry(skill));
		skill.bytSkillType=GuardedFieldReader.readByte(din);
		skill.shtCDType=GuardedAccess.readShort(din);
		// Cool-down ints arrive in seconds and are stored as milliseconds: 5 becomes 5000.
		skill.intCDTimeMax=GuardedAccess.readInt(din)*1000;
		skill.intCDTime=GuardedAccess.readInt(din)*1000;
		skill.shtUseTime=GuardedAccess.readShort(din);
		GuardedFieldReader.applySkillDefaults(skill);
		// checkSize throws IOException for a negative length, so no negative array is allocated.
		byte len=checkSize(GuardedFieldReader.readByte(din));
		skill.shtWeapon =new short[len];
		for(int b=0;b<len;b++){
			// Each weapon short passes through decodeShort before it is stored.
			GuardedFieldReader.getWeapons(skill)[b]=GuardedAccess.decodeShort(GuardedAccess.readShort(din));
		}
		skill.bytSelect=GuardedFieldReader.readByte(din);//此技能对什么样目标使用
		skill.bytUserType=GuardedFieldReader.readByte(din);
		skill.bytAtkDistance=GuardedFieldReader.readByte(din);
		skill.shtHP=GuardedAccess.readShort(din);
		skill.byteActive=0;//是主动技能
		//消耗
		short sp=GuardedAccess.readShort(din);
		short ep=GuardedFieldReader.readByte(din);
		short hp=GuardedFieldReader.readByte(din);
		if(sp!=0) {skill.shtMp=sp; skill.bytMpType=0; }
		else if(ep!=0){ skill.shtMp=ep; skill.bytMpType=1; }
		else if(hp!=0) {skill.shtMp=hp; skill.bytMpType=2; }
		skill.bytSkillPicId=GuardedAccess.readShort(din);// 技能动画id
		skill.bytSkillAnuId=GuardedAccess.readShort(din);// 技能动画
		skill.bytRoleAction=GuardedFieldReader.readByte(din);//角色动作类型
		skill.byteLayer = GuardedFieldReader.readByte(din);
		skill.bytDisplayPosYOffType=GuardedFieldReader.readByte(din);
		// Only a byte of 1 turns multi-animation on.
		byte bl = GuardedFieldReader.readByte(din);
		if(bl==1)skill.blnSkillMultiAnimation=true;
		else skill.blnSkillMultiAnimation=false;
		GuardedAccess.putObject(GuardedAccessors.getSkillStore(GuardedAccessors.getSelectedTroop()), skill);
		return skill;
	}
	//接收所有道具信息
	public PackageObject readBookData(DataInputStream din)throws IOException{
		// Only the id is read unconditionally. The remaining fields are read only when
		// getBookCount of the new object, with just its id set, is positive. Either way the object
		// is added to the selected troop's skill books.
		PackageObject bd= new PackageObject();		
		bd.intId=GuardedAccess.readInt(din);//ID
		if(GuardedFieldReader.getBookCount(bd)>0){ 
			bd.shtIcon=GuardedAccess.readShort(din);//Icon,
			bd.bytQuality=GuardedFieldReader.readByte(din);//品质
			bd.shtAddition = GuardedAccess.readShort(din);
			bd.strName=GuardedAccessors.readString(din);//名称
			bd.strInfo=GuardedAccessors.readString(din);//说明
			GameUI ui=GuardedAccessors.getGameUI();
			short count=GuardedAccessors.getPackageCount(bd);
			short[] table=loadShortTable();
			int key=keyOf(GuardedAccess.getBookKey());
			GuardedAccess.loadIcon(ui, count, decodeLabel(table, 0x1ab64b^keyOf(GuardedAccessors.keyOne()), 0x1aabba^keyOf(GuardedAccessors.keyTwo()), 0x1ab817^key));
		}
		GuardedAccess.putObject(GuardedAccess.getSkillBooks(GuardedAccessors.getSelectedTroop()), bd);
		return bd;
    }
  //接收交易信息
	public PackageObject readDealGoodsData(DataInputStream din,boolean equip)throws IOException{
		PackageObject bd= new PackageObject();
		// Reads a trade-slot record: slot index, id, icon, a debug line, the name, then either the
		// equipment detail or the plain item fields.
		bd.intPOindex =GuardedFieldReader.readByte(din);//交易栏序号
		bd.intId=GuardedAccess.readInt(din); //ID
		bd.shtIcon=GuardedAccess.readShort(din);//Icon,
		DebugFrame frame=GuardedFieldReader.getDebugFrame();
		short[] table=loadShortTable();
		int key=keyOf(GuardedFieldReader.getDealKey());
		// The debug line joins a decoded label with getBookCount of the partly read object.
		GuardedAccessors2.showDeal(frame, GuardedAccess.formatDealText(GuardedAccessors2.buildText(new StringBuffer(decodeText(table, 0x1ac54f^keyOf(GuardedAccessors.keyThree()), 0x1ab2da^keyOf(GuardedAccessors.keyFour()), 0x1abb17^key)), GuardedFieldReader.getBookCount(bd))));
		bd.strName=GuardedAccessors.readString(din);//名称
		// Equipment reads one byte and hands the rest of the record to readDealDetail.
		// Ordinary items are read inline and get equip type -1.
		if(equip){
			// Equipment: one more byte is read and passed with the object to readDealDetail, which
			// reads the rest.
			GuardedAccessors2.readDealDetail(this, din, bd, GuardedFieldReader.readByte(din)); 
		}
		else{//普通道具
			bd.bytQuality=GuardedFieldReader.readByte(din);//品质
			// The colour index is checked against the table length; an out-of-range quality makes
			// checkIndex throw IOException.
			bd.intColor=GuardedAccess.getColorTable()[checkIndex(GuardedAccess.getColorIndex(bd), GuardedAccess.getColorTable().length)];
			bd.shtPOnum=GuardedAccess.readShort(din);
			bd.strInfo=GuardedAccessors.readString(din);//说明
			bd.bytOperation = GuardedFieldReader.readByte(din);
			bd.byteEquipType=-1;//非组织物品
		}
		return bd;
	}
	/* 组队好友及机械属性设置 */
	public void readDefaultPlayerEquip(DataInputStream din)throws IOException {
		// Four entries, each with a byte id stored at row id - 1. Example: id 1 goes to row 0. An
		// id outside the table throws before either of its shorts is read.
		for (int i = 0; i < 4; i++){
			byte Equipid = GuardedFieldReader.readByte(din);
			int row = checkIndex(Equipid-1, GuardedFieldReader.getEquipTable().length);
			GuardedFieldReader.getEquipTable()[row][0] = GuardedAccess.readShort(din);
			GuardedFieldReader.getEquipTable()[row][1] = GuardedAccess.readShort(din);
		}
		// Five entries, each with a short id offset by 601. Example: 601 goes to row 0 and 605 to
		// row 4.
		for (int i = 0; i < 5; i++){
			short Equipid = (short)(GuardedAccess.readShort(din)-601);
			int row = checkIndex(Equipid, GuardedAccessors2.getPlayerEquipTable().length);
			GuardedAccessors2.getPlayerEquipTable()[row][0] = GuardedAccess.readShort(din);
			GuardedAccessors2.getPlayerEquipTable()[row][1] = GuardedAccess.readShort(din);
		}

	};

	/**
	 * Shared bounds check: returns index when 0 <= index < length and throws IOException
	 * otherwise, so callers fail with a read error rather than an array exception.
	 */
	private static int checkIndex(int index, int length) throws IOException {
		if (index < 0 || index >= length) throw new IOException("index out of range: " + index);
		return index;
	}

	/**
	 * Rejects negative sizes with IOException; a size of 0 passes and gives empty arrays.
	 */
	private static byte checkSize(byte size) throws IOException {
		if (size < 0) throw new IOException("negative size: " + size);
		return size;
	}

	public MakeObject readMakeDatum(DataInputStream din)throws IOException {
		MakeObject mo=new MakeObject();
		// The five material arrays are parallel and all sized from this one byte.
		byte size=checkSize(GuardedFieldReader.readByte(din));
		mo.shtMaterialNameIcon= new short[size];//原料图标
		mo.strMaterialName=new String[size];//原料名称
		mo.shtMaterialNum=new short[size];//原料要求数量
		mo.intMaterialColor=new int[size];
		mo.shtNowNum=new short[size];//现有量
		// Per material: icon, name, required count, quality used as a colour index, current count.
		// The icon is requested as soon as it is read.
		for (int i = 0; i < size; i++) {
			GuardedFieldReader.getMaterialIcons(mo)[i] = GuardedAccess.readShort(din);
			GameUI ui=GuardedAccessors.getGameUI();
			short icon=GuardedFieldReader.getMaterialIcons(mo)[i];
			short[] table=loadShortTable();
			int key=keyOf(GuardedAccessors2.getMakeKey());
			GuardedAccess.loadIcon(ui, icon, decodeName(table, 0x1ab20b^keyOf(GuardedAccessors.keyFive()), 0x1ac52e^keyOf(GuardedAccess.getMaterialKey()), 0x1abe2a^key));
			GuardedAccess.getMaterialNames(mo)[i] = GuardedAccessors.readString(din);
			GuardedFieldReader.getMaterialNums(mo)[i] = GuardedAccess.readShort(din);
			byte quality = GuardedFieldReader.readByte(din);
			GuardedAccessors2.getMaterialColors(mo)[i] = GuardedAccess.getColorTable()[checkIndex(quality, GuardedAccess.getColorTable().length)];
			GuardedFieldReader.getMaterialNowNums(mo)[i]=GuardedAccess.readShort(din);
		}
		return mo;
	}
	public MakeObject readMakeObject(DataInputStream din)throws IOException {
		MakeObject mo=new MakeObject();
		mo.intId=GuardedAccess.readInt(din);
		mo.shtIcon=GuardedAccess.readShort(din);
		mo.strName=GuardedAccessors.readString(din);
		byte quality=GuardedFieldReader.readByte(din);
		// The quality byte is checked against the colour table before use.
		mo.intColor=GuardedAccess.getColorTable()[checkIndex(quality, GuardedAccess.getColorTable().length)];
		mo.bytType=GuardedFieldReader.readByte(din);
		return mo;
	}



		/**
		 * Reads a map record into the current map in stream order: ids, image, effect, name and
		 * spawn fields, message flags, attribute entries, blind areas, dropped entries, monster
		 * areas, blocked cells and city data, and ends by refreshing the map info. prepareMap runs
		 * before any field is written.
		 */
		public void readMapData(DataInputStream dis) throws IOException		//读地图
		{

		GuardedFieldReader.prepareMap(GuardedAccess.getCurrentMap());

			GuardedAccess.getCurrentMap().shtMapId=GuardedAccess.readShort(dis);

		GuardedAccess.getCurrentMap().bytMapClanType=GuardedFieldReader.readByte(dis);

		// debug trace of the map id
		DebugFrame df=GuardedFieldReader.getFrame();
		short[] sr= newKeyChars();
		int ta= this.keyOf(GuardedFieldReader.seedA());

		GuardedAccessors2.setFrameText(df,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr, keyOf(GuardedAccessors.seedO())^0x1abe74, keyOf(GuardedAccess.seedQ())^0x1ac20e, ta^0x1abce7))), GuardedAccessors.getTail(GuardedAccess.getCurrentMap())))));


			// The small-map id read here is replaced at once by getMapOffset(map) + 1000; the read
			// still has to happen to keep the stream aligned. Example: offset 5 gives 1005.
			GuardedAccess.getCurrentMap().shtSmallMapId=GuardedAccess.readShort(dis);
		Map map=GuardedAccess.getCurrentMap();
		map.shtSmallMapId=(short) (GuardedFieldReader.getMapOffset(map) + 1000);

		DebugFrame df2=GuardedFieldReader.getFrame();
		short[] sr2= newKeyChars();
		int ta2= this.keyOf(GuardedAccess.seedP());
		GuardedAccessors2.setFrameText(df2,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr2, keyOf(GuardedFieldReader.seedV())^0x1ac27f, keyOf(GuardedAccessors.seedL())^0xdcf7, ta2^0x1abf86))), GuardedFieldReader.getMapOffset(GuardedAccess.getCurrentMap())))));


		// The image id is read as a short, and only a positive id loads an image.
		short ImageId=GuardedAccess.readShort(dis);

		DebugFrame df3=GuardedFieldReader.getFrame();
		short[] sr3= newKeyChars();
		int ta3= this.keyOf(GuardedFieldReader.seedE());
		GuardedAccessors2.setFrameText(df3,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr3, keyOf(GuardedFieldReader.seedB())^0x1abae6, keyOf(GuardedAccess.seedR())^0x1abe00, ta3^0x1ac77b))), ImageId))));

				 						//图片
			if(ImageId>0)
			{
				// The image name is built from the id by shortToString.
				String imgName=GuardedAccess.buildString((new StringBuffer(GuardedAccessors.shortToString(ImageId))));

		short[] sr4= newKeyChars();
		int ta4= this.keyOf(GuardedAccessors.seedJ());
				Image img= createImage(imgName,unscramble(sr4, (keyOf(GuardedFieldReader.seedM())^0x1aaf97), (keyOf(GuardedAccessors2.seedU())^0x1ab24c), ta4^0x1aa0a3));
				createMaterialImg(GuardedAccess.getCurrentMap(),img);
			}
			else
			{
				// A zero or negative id passes a null image, so the map gets no material image
				// from this record.
				createMaterialImg(GuardedAccess.getCurrentMap(),null);
			}

				byte effectID=GuardedFieldReader.readByte(dis);

                // Any previous effect is dropped before the new one is considered.
                GuardedAccessors.getCurrentEffects().peffect=null;

				// The loop byte is read whether or not the effect is applied.
				byte loop=GuardedFieldReader.readByte(dis);

 			// An effect is applied only in mode 0, for a non-zero effect id, and when
 			// canApplyEffect agrees; otherwise peffect stays null.
 			if(GuardedAccessors2.getMode()==0&&effectID!=0&&GuardedAccess.canApplyEffect())
 			{
			  if(GuardedAccess.getPeffect(GuardedAccessors.getCurrentEffects())==null)
 		      GuardedAccessors.getCurrentEffects().peffect=new Peffect();

			 GuardedAccessors.applyEffect(GuardedAccess.getPeffect(GuardedAccessors.getCurrentEffects()),effectID,loop);
 		}

			String name=GuardedAccessors.readString(dis);

		// Wire order: name, two born attribute bytes, the pk byte, one dropped byte, then born x
		// and born y; all are stored after the debug line.
		byte bornPix=GuardedFieldReader.readByte(dis);
		byte bornPax=GuardedFieldReader.readByte(dis);

						//地图PK标记
		
		byte pk=GuardedFieldReader.readByte(dis);

		// unused byte
		GuardedFieldReader.readByte(dis);

		byte bornX=GuardedFieldReader.readByte(dis);

		byte bornY=GuardedFieldReader.readByte(dis);

		// The born point debug line is the born x value, a second decoded label, then the born y
		// value.
		DebugFrame df17=GuardedFieldReader.getFrame();
		short[] sr17= newKeyChars();
		int ta17= this.keyOf(GuardedAccessors.seedK());
		StringBuffer sb=GuardedAccessors2.appendValue(new StringBuffer(decodeText(sr17, keyOf(GuardedAccessors2.seedU())^0x1ab2c5, (keyOf(GuardedAccess.seedS())^0xdc9d), ta17^0x1ab73a)), bornX);
		short[] sr18= newKeyChars();
		int ta18= this.keyOf(GuardedFieldReader.seedI());
		StringBuffer sb2=GuardedFieldReader.appendText(sb, (decodeText(sr18, (keyOf(GuardedFieldReader.seedH())^0x1ac5f9), (keyOf(GuardedAccessors2.seedT())^0x1ac243), ta18^0x1ac6db)));

		GuardedAccessors2.setFrameText(df17,(GuardedAccess.buildString(GuardedAccessors2.appendValue(sb2, bornY))));


		GuardedAccess.setBornAttrs(GuardedAccess.getCurrentMap(),bornPix,bornPax);

			GuardedAccess.getCurrentMap().strName=name;

			GuardedAccess.getCurrentMap().bytPk=pk;

			GuardedAccess.getCurrentMap().bytBornX=bornX;

			GuardedAccess.getCurrentMap().bytBornY=bornY;

		DebugFrame df19=GuardedFieldReader.getFrame();
		short[] sr19= newKeyChars();
		int ta19= this.keyOf(GuardedFieldReader.seedC());
		GuardedAccessors2.setFrameText(df19,(GuardedAccess.buildString((GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr19, keyOf(GuardedFieldReader.seedG())^0x1aafd1, keyOf(GuardedFieldReader.seedF())^0x1aaf00, ta19^0x1ab439))), pk)))));


			// A negative count is rejected with IOException before any array is allocated.
			short queueCount=GuardedAccess.readShort(dis);
			if(queueCount<0)
			{
				throw new IOException();
			}

			// Each entry is a pair of bytes: the first goes to msgFlagLow and the second to
			// msgFlag, at the same index.
			byte[] msgFlagLow=new byte[queueCount];
			byte[]	msgFlag=new byte[queueCount];

			for(int i=0;i<queueCount;i++ )
			{
				msgFlagLow[i]=GuardedFieldReader.readByte(dis);
				msgFlag[i]=GuardedFieldReader.readByte(dis);
			}

			GuardedAccessors2.setBytes1(GuardedAccess.getCurrentMap(),msgFlagLow);
			GuardedAccessors.setBytes0(GuardedAccess.getCurrentMap(),msgFlag);

			byte confusion=GuardedFieldReader.readByte(dis);
			short[][] attrValue;
			String[] str;
			byte[] nOdds;
			byte[] nClan;

			// Attribute entries are read only for a positive count; with zero or less setTable is
			// not called.
			if(confusion>0){
				attrValue = new short[confusion][3];

				str = new String[confusion];
				nOdds = new byte[confusion];
				nClan = new byte[confusion];

				for(int i=0;i<confusion;i++ )
				{
					// Per entry: two bytes, an odds byte, a short value, a string and a clan byte;
					// the two bytes and the short share one row of attrValue.
					attrValue[i][0]=GuardedFieldReader.readByte(dis);
					attrValue[i][1]=GuardedFieldReader.readByte(dis);
					nOdds[i]=GuardedFieldReader.readByte(dis);
					short proValue=	GuardedAccess.readShort(dis);
					attrValue[i][2]=proValue;
					str[i]=GuardedAccessors.readString(dis);
					nClan[i]=GuardedFieldReader.readByte(dis);
				}

				// The four parallel arrays are handed over together.
				GuardedAccessors2.setTable(GuardedAccess.getCurrentMap(),attrValue,str,nOdds,nClan);

				}

			byte blindDis=GuardedFieldReader.readByte(dis);
			// Blind areas are four bytes each; setBlindAreas is called only for a positive count.
			if(blindDis>0){
				byte[][] blind=new byte[blindDis][4];

				for(int i=0;i<blindDis;i++ )
				{
					blind[i][0]=GuardedFieldReader.readByte(dis);
					blind[i][1]=GuardedFieldReader.readByte(dis);
					blind[i][2]=GuardedFieldReader.readByte(dis);
					blind[i][3]=GuardedFieldReader.readByte(dis);
				}

				GuardedFieldReader.setBlindAreas(GuardedAccess.getCurrentMap(),blind);}

			// entries that are read and skipped
			byte tmpqueueCount=GuardedFieldReader.readByte(dis);

		 
			// These entries are read and dropped: two bytes and a string each. A negative count
			// reads none.
			for(int i=0;i<tmpqueueCount;i++ )
			{

				GuardedFieldReader.readByte(dis);
				GuardedFieldReader.readByte(dis);
				GuardedAccessors.readString(dis);

		    }
			
			byte monCount=GuardedFieldReader.readByte(dis);
			if(monCount>0){
				byte[][] monster=new byte[monCount][2];
				for(int i=0;i<monCount;i++ )
				{
					monster[i][0]=GuardedFieldReader.readByte(dis);
					// The second byte of each monster area is stored plus one: 4 becomes 5.
					monster[i][1]=(byte)(GuardedFieldReader.readByte(dis)+1);
				}
				GuardedFieldReader.setMonsterAreas(GuardedAccess.getCurrentMap(),monster);
			}

			short ItemCount=GuardedAccess.readShort(dis);
		 
			if(ItemCount>0){
				for(int i=0;i<ItemCount;i++ )
				{
					byte x=GuardedFieldReader.readByte(dis);
					byte y=GuardedFieldReader.readByte(dis);
					// Marks each listed cell with -1; setAttr takes the row y before the column x.
					GuardedFieldReader.setAttr(GuardedAccess.getCurrentMap(),y,x, (short)(-1));
				}
			}

				// City type and name are read as a pair and set together, followed by the city
				// flag byte.
				short mtype=GuardedAccess.readShort(dis);
				String mname=GuardedAccessors.readString(dis);
				GuardedAccessors.setCityName(GuardedAccess.getCurrentMap(),mtype,mname);
			 GuardedAccess.getCurrentMap().bytIsCity=GuardedFieldReader.readByte(dis);
		// the places listed on the area map are those of the new map
		GameUI.getInstance().initMapinfo();
	}



	/**
	 * Reads the main player's record into a new ORPMe, hands it to the info holder and the me
	 * object along the way, then reads the trailing love, spouse and skill-point fields. Several
	 * fields go to static state: ORPMe.Gold, ORPlayer.itSelectPetId, Macro.petskill,
	 * Macro.RELOAD_ROLE_ID and Param.bln_socket_recont.
	 */
	public void readMeData(DataInputStream dis) throws IOException
	{
        ORPMe meTmp = new ORPMe();
        // The starting location comes from the source data's y and born x, before any field is
        // read.
        GuardedAccess.setMeLocation(meTmp, GuardedAccessors2.getSourceY(GuardedAccess.getSourceData()), GuardedAccess.getBornX(GuardedAccess.getSourceData()));

		meTmp.intUserId = GuardedAccess.readInt(dis);

		meTmp.strNickName = GuardedAccessors.readString(dis);

		meTmp.shtLevel = GuardedAccess.readShort(dis);

		// The me object's level is recomputed right after the level short is read.
		GuardedAccessors.getMeObject().bytMeLevel = GuardedAccessors2.computeLevel(GuardedAccessors.getMeObject(), GuardedAccessors.getMeLevelKey(meTmp));


        ORPMe.Gold = GuardedAccess.readInt(dis);
        byte male = GuardedFieldReader.readByte(dis);
        meTmp.bytIsMale = male;


        byte country = GuardedFieldReader.readByte(dis);
        meTmp.bytCountry = country;
        meTmp.blnCountry = true;
        meTmp.strConsortia = GuardedAccessors.readString(dis);
        meTmp.societyName = GuardedAccessors.readString(dis);

        // The master block is present only when this byte is 1: the master name, a count and that
        // many apprentice names.
        byte blnHasMaster = GuardedFieldReader.readByte(dis);
		if(blnHasMaster == 1)
		{
            meTmp.MasterName = GuardedAccessors.readString(dis);
			byte appreticeNum = GuardedFieldReader.readByte(dis);
			String[] strAppreticeName = new String[appreticeNum];
			for(byte j = 0;j<appreticeNum;j++)
			{
				strAppreticeName[j] = GuardedAccessors.readString(dis);

				// The text is rebuilt from the player's name text for every apprentice, so
				// appreticeName ends up built from the last apprentice only.
				StringBuffer temp = GuardedFieldReader.appendText(new StringBuffer(GuardedAccessors.getMeNameText(GuardedAccessors2.getMeNameRaw(meTmp))), strAppreticeName[j]);
				short[] table = loadShortTable();
				int key = mixKey(GuardedFieldReader.getKeyC());

                meTmp.appreticeName = GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, decodeStr(table, 0x1ac112 ^ mixKey(GuardedAccessors2.getKeyN()), 0x1ac5a6 ^ mixKey(GuardedAccessors.getKeyK()), 0xdb49 ^ key)));

			}
		}
        meTmp.bytOccupation = GuardedFieldReader.readByte(dis);
        meTmp.intHP = GuardedAccess.readInt(dis);
        meTmp.intHPMax = GuardedAccess.readInt(dis);

        // This byte only feeds the debug line and is not stored.
        byte Immobility = GuardedFieldReader.readByte(dis);
        DebugFrame frame = GuardedFieldReader.getDebugFrame();
        short[] table = loadShortTable();
        int key = mixKey(GuardedAccessors.getKeyL());
        GuardedAccessors2.showText(frame, GuardedAccess.restoreText(GuardedAccessors2.wrapText(new StringBuffer(decodeText(table, 0x1ac2a5 ^ mixKey(GuardedAccess.getKeyA()), 0x1ab356 ^ mixKey(GuardedFieldReader.getKeyD()), 0xd9fb ^ key)), Immobility)));
        meTmp.blnUseMp = true;
        meTmp.intMP = GuardedAccess.readInt(dis);
        meTmp.intMPMax = GuardedAccess.readInt(dis);
        meTmp.EXP = GuardedAccess.readInt(dis);
        meTmp.NextEXP = GuardedAccess.readInt(dis);
        // The two shown-experience values go to the shared show-info object, not to meTmp.
        GuardedFieldReader.getShowInfo().ShowEXP = GuardedAccess.readInt(dis);
        GuardedFieldReader.getShowInfo().ShowNextEXP = GuardedAccess.readInt(dis);

        meTmp.shtImmobilityTimeMax = GuardedAccess.readShort(dis);
        meTmp.bytAtkDistance = GuardedFieldReader.readByte(dis);

        GuardedAccessors.setMeInfo(GuardedAccessors.getInfoHolder(), meTmp);
        // The status is computed from the country and gender bytes read earlier.
        GuardedAccessors.setMeStatus(meTmp, GuardedAccessors.computeStatus(meTmp, country, male));

        meTmp.shtEquipRealLevel = 0;
		// Head and body shorts, one dropped byte, then the mind-saint pair. The alt-model flag
		// decides whether head and body go through setBodyPosByMapAlt or to part 2.
		short shtObjHead = GuardedAccess.readShort(dis);
		short shtObjBody = GuardedAccess.readShort(dis);
		GuardedFieldReader.readByte(dis);

		short shtMindSaintX = GuardedAccess.readShort(dis);
		short shtMindSaintY = GuardedAccess.readShort(dis);


		if(GuardedAccess.isAltModel())//模型切换
			GuardedAccessors.setBodyPosByMapAlt(GuardedFieldReader.getContext(), meTmp, shtObjHead, shtObjBody);
		else
			GuardedAccessors.setPartPos(meTmp, 2, shtObjHead, shtObjBody);

		// Part 7 takes the mind-saint pair in every case.
		GuardedAccessors.setPartPos(meTmp, 7, shtMindSaintX, shtMindSaintY);

		short shtJewelryLeft = GuardedAccess.readShort(dis);
		short shtJewelryRight = GuardedAccess.readShort(dis);

		GuardedFieldReader.readByte(dis);

		// The jewellery pair goes to part -1, after one more dropped byte.
		GuardedAccessors.setPartPos(meTmp, -1, shtJewelryLeft, shtJewelryRight);

        meTmp.shtWeaponRealLevel = 0;
		// A positive weapon byte brings seven more shorts: left, right, two maxima, a pair for
		// part 8 and the weapon part. Otherwise nothing is read and part 4 gets -1, -1.
		byte bytWeapon = GuardedFieldReader.readByte(dis);

		if(bytWeapon > 0)
		{
			short shtWeaponLeft = GuardedAccess.readShort(dis);
			short shtWeaponRight = GuardedAccess.readShort(dis);
			short shtWeaponRMax = GuardedAccess.readShort(dis);
			short shtJewelryRMax = GuardedAccess.readShort(dis);
			// Java evaluates the two reads left to right, so the first short is the first
			// argument.
			GuardedAccessors.setPartPos(meTmp, 8, GuardedAccess.readShort(dis), GuardedAccess.readShort(dis));
            meTmp.bytWeaponPart = GuardedAccess.toByte(GuardedAccess.readShort(dis));

			if(GuardedAccess.isAltWeaponModel())//模型切换
                GuardedAccess.setPosByMapAlt(GuardedFieldReader.getContext(), meTmp, shtWeaponLeft, shtWeaponRight);
			else
                GuardedAccessors.setPartPos(meTmp, 4, shtWeaponLeft, shtWeaponRight);

			// The two maxima go to part 9.
			GuardedAccessors.setPartPos(meTmp, 9, shtWeaponRMax, shtJewelryRMax);
		}
		else
		{
			if(GuardedAccess.isAltWeaponModel())//模型切换
                GuardedAccess.setPosByMapAlt(GuardedFieldReader.getContext(), meTmp, (short) (-1), (short) (-1));
			else
                GuardedAccessors.setPartPos(meTmp, 4, (short) (-1), (short) (-1));
		}

        // A pet block follows for any value other than 1.
        byte petFlag = GuardedFieldReader.readByte(dis);
		if(petFlag != 1)
		{
			// The pet count feeds a debug line before the pets are read.
			byte bytPetCount = GuardedFieldReader.readByte(dis);
			DebugFrame petFrame = GuardedFieldReader.getDebugFrame();
			short[] petTable = loadShortTable();
			int petCountKey = mixKey(GuardedAccessors2.getKeyP());
			GuardedAccessors2.showText(petFrame, GuardedAccess.restoreText(GuardedAccessors2.wrapText(new StringBuffer(decodeText(petTable, 0xdcc2 ^ mixKey(GuardedAccessors2.getKeyO()), 0x1ac22c ^ mixKey(GuardedFieldReader.getKeyG()), 0x1ab176 ^ petCountKey)), bytPetCount)));
			Hashtable hash_pet;

			hash_pet = new Hashtable();

			if(bytPetCount > 0)
			{
				PackageObject pet;
				for(int j = 0;j<bytPetCount;j++)
				{
					pet = new PackageObject();
	                // Pet slots are numbered from 8, so the first pet gets index 8.
	                pet.intPOindex = j + 8;

	                pet.petShow = GuardedFieldReader.readByte(dis);
	                int petId = GuardedAccess.readInt(dis);
	                pet.petKey = petId;
	                // Overwritten for every pet, so the static ends with the last pet's id.
	                ORPlayer.itSelectPetId = petId;
					short shtIcon = GuardedAccess.readShort(dis);//宠物图片
					short icon2 = GuardedAccess.readShort(dis);//宠物单选图片
					short shtType = GuardedAccess.readShort(dis);//宠物类型
	                pet.shtType = shtType;
					GuardedAccess.readShort(dis);
					// Pet type 1 is not passed to setPetData; the pet is still added to the table.
					if(shtType != 1)
					{
	                    GuardedFieldReader.setPetData(meTmp, petId, shtIcon, icon2, shtType);
					}
					PetParse.nameByKind(pet);


					byte hasSkill = GuardedFieldReader.readByte(dis);
	                Macro.petskillcount = hasSkill;
	                // Macro.petskill is replaced for each pet with an array sized to that pet's
	                // skill count, so it ends with the last pet's skills. The second int of each
	                // pair is read and dropped.
	                Macro.petskill = new int[hasSkill];
					for(byte p = 0;p<hasSkill;p++)
					{
						int skillId = GuardedAccess.readInt(dis);
	                    GuardedAccess.readInt(dis);
	                    GuardedAccessors2.getPetSkills()[p] = skillId;
					}

					byte petHasBuff = GuardedFieldReader.readByte(dis);

					// Buff ids are read and dropped.
					for(int m = 0;m<petHasBuff;m++)
					{
						GuardedAccess.readInt(dis);//读取 buffID
					}


	                GuardedFieldReader.putPet(hash_pet, new Integer(GuardedAccess.getObjectKey(pet)), pet);

				}
	            // hPackagePet and showPets are set only for a positive count; otherwise the new
	            // empty table is discarded and hPackagePet is left as it was.
	            meTmp.hPackagePet = hash_pet;
	            PetParse.showPets(meTmp);
			}
		}

        // meTmp is handed to setMeData here, before the love, spouse and skill-point fields are
        // read into it below.
        meTmp.bytDirection = (byte) 2;
        GuardedAccessors2.setPetFlag(meTmp, (byte) 0, GuardedAccess.getMeKey(meTmp));
        GuardedAccessors.setSkillPoints(meTmp, 0);
        GuardedAccess.setMeData(GuardedAccessors.getMeObject(), meTmp);

		byte blnHasLove = GuardedFieldReader.readByte(dis);
		// The love block is present only when the byte is 1; the spouse string after it is read in
		// every case.
		if(blnHasLove == 1)
		{
			String loveNick = GuardedAccessors.readString(dis);
			DebugFrame loveFrame = GuardedFieldReader.getDebugFrame();
			short[] loveTable = loadShortTable();
			int loveKey = mixKey(GuardedAccess.getKeyB());
			StringBuffer temp = new StringBuffer(decodeName(loveTable, 0x1aae11 ^ mixKey(GuardedFieldReader.getKeyH()), 0x1abe67 ^ mixKey(GuardedAccessors.getKeyM()), 0x1ac235 ^ loveKey));

			GuardedAccessors2.showText(loveFrame, GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, loveNick)));

            GuardedFieldReader.setSpouseFlag(meTmp, loveNick);
		}

        meTmp.spouse = GuardedAccessors.readString(dis);
        // Skill points arrive as a short, read last before the reconnect fields are set.
        meTmp.skillPoints = GuardedAccess.readShort(dis);
        // The role is in the world: a dropped connection is established again and logs in again
        // with this role (NetManager.autoReConnect, NetSend.sendReloadLand).
        Macro.RELOAD_ROLE_ID = meTmp.intUserId;
        Param.bln_socket_recont = true;
	}

	public PackageObject readMeEquipData(DataInputStream dis) throws IOException
	{
		// Reads slot index, id, icon and name, writes a debug line with getPetName of the object,
		// then passes the following count byte to readPackageItems, which reads the rest of the
		// record.
		PackageObject pkoTmp = new PackageObject();

		pkoTmp.intPOindex = GuardedFieldReader.readByte(dis);

		pkoTmp.intId = GuardedAccess.readInt(dis);

		pkoTmp.shtIcon = GuardedAccess.readShort(dis);

		pkoTmp.strName = GuardedAccessors.readString(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = loadShortTable();
		int key = mixKey(GuardedFieldReader.getKeyE());
		StringBuffer temp = new StringBuffer(decodeName(table, 0x1ac2a8 ^ mixKey(GuardedAccess.getKeyQ()), 0x1abe07 ^ mixKey(GuardedFieldReader.getKeyF()), 0xd54f ^ key));

		GuardedAccessors2.showText(frame, GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, GuardedAccessors.getPetName(pkoTmp))));

		byte bytBuffCount = GuardedFieldReader.readByte(dis);

		GuardedAccessors2.readPackageItems(this, dis,pkoTmp, bytBuffCount);

		return pkoTmp;
	}

	/**
	 * Reads one goods record: slot, id, icon, name, quality, count, max count, price, level, info
	 * and operation, plus two bytes when main_body is true. Any exception is logged and null is
	 * returned, with the stream left where the failed read stopped.
	 */
	public PackageObject readMeGoodsData(DataInputStream dis,boolean main_body) throws IOException
	{
		PackageObject pkoTmp = null;
		try{
			pkoTmp = new PackageObject();
			pkoTmp.intPOindex = GuardedFieldReader.readByte(dis);//位置

			pkoTmp.intId = GuardedAccess.readInt(dis);//ID

			// -1 marks the item as non-equipment, as readDealGoodsData does for plain items.
			pkoTmp.byteEquipType = (byte)-1;
		
			pkoTmp.shtIcon = GuardedAccess.readShort(dis);//图

			pkoTmp.strName = GuardedAccessors.readString(dis);//名称

			pkoTmp.bytQuality = GuardedFieldReader.readByte(dis);//品质，绑定类型

			pkoTmp.intColor = GuardedAccess.getColorTable()[GuardedAccess.getColorIndex(pkoTmp)];//文字颜色

			pkoTmp.shtPOnum = GuardedAccess.readShort(dis);

			pkoTmp.bytPOnumMax = GuardedFieldReader.readByte(dis);

            pkoTmp.intPrice = GuardedAccess.readInt(dis);//价格

            pkoTmp.shtLevel = GuardedAccess.readShort(dis);

            pkoTmp.strInfo = GuardedAccessors.readString(dis);//信息

            pkoTmp.bytOperation = GuardedFieldReader.readByte(dis);//可使用操作


			// Only the main-body form carries the usable flag, where 1 means usable, and the key
			// byte.
			if(main_body){
				pkoTmp.blnUse = GuardedFieldReader.readByte(dis)==1;//是否可使用

				pkoTmp.bytKey= GuardedFieldReader.readByte(dis);
			}
		}catch(Exception e){
			GuardedAccess.logError(e);
			pkoTmp = null;
			}

		return pkoTmp;
	}
	//读取信息,传nullｉｎｔｍｅｎｕ　则新建
	public MenuObject readMenuListData(DataInputStream dis, byte bytCommand, MenuObject menuTmp,boolean copyOnly) throws IOException
	{
		// The NPC count is reset to 0 on every call, whatever the command. A null menu is replaced
		// by a new one; commands other than 3, 4 and 5 read nothing and return the menu unchanged.
		GuardedAccessors.getNpcState().intNpcNum = 0;//NPC 数量为0

		if( menuTmp==null)menuTmp = new MenuObject();

		// Command 3 maps to menu type 1 with one info string.
		if(bytCommand == 3)//信息输入框
		{
			menuTmp.bytType = (byte) 1;
			menuTmp.strInfo = GuardedAccessors.readString(dis);
		}
		else if(bytCommand == 4)//数字输入框
		{
			// Command 4 maps to type 5: info, then min and max bytes. Unless copyOnly is set, each
			// value is mirrored into the NPC state right after it is read.
			menuTmp.bytType = (byte) 5;
			menuTmp.strInfo = GuardedAccessors.readString(dis);
			
			if(!copyOnly)
				GuardedAccessors.getNpcState().strNpcInputTitle = GuardedAccess.getInputTitle(menuTmp);
			menuTmp.intMin = GuardedFieldReader.readByte(dis);
			if(!copyOnly)
				GuardedAccessors.getNpcState().bytNpcInputMin = (byte) GuardedFieldReader.getNpcMin(menuTmp);
			menuTmp.intMax = GuardedFieldReader.readByte(dis);
			if(!copyOnly)
				GuardedAccessors.getNpcState().bytNpcInputMax = (byte)GuardedAccessors.getNpcMax(menuTmp);

		}
		else if(bytCommand == 5)
		{
			// Command 5 maps to type 4: a sub-type byte, info, then an int range only for sub-type
			// 1; any other sub-type stores -1 for both ends.
			menuTmp.bytType = (byte) 4;

			byte type = GuardedFieldReader.readByte(dis);

			menuTmp.strInfo = GuardedAccessors.readString(dis);
			if( type==1)
			{
				menuTmp.intMin= GuardedAccess.readInt(dis);
				menuTmp.intMax= GuardedAccess.readInt(dis);
			}
			else
			{
				menuTmp.intMin=-1;
				menuTmp.intMax=-1;
			}
		}


		return menuTmp;
	}




	/**
	 * 菜单信息
	 * 
	 * @throws IOException
	 */
	public void readMenuOptionData(DataInputStream dis, MenuObject mo)
			throws IOException {
		// Reads a signed option count; a negative count makes the array allocation throw. Each
		// option is a name, a sub-count and that many sub-menus, each preceded by its kind byte.
		byte len = GuardedFieldReader.readByte(dis);
		String[] Option = new String[len];
		MenuObject[][] vNextMenu = new MenuObject[len][];

		for (byte i = 0; i < len; i++) {
			Option[i] = GuardedAccessors.readString(dis);
			byte InnerLen = GuardedFieldReader.readByte(dis);

			if (InnerLen > 0) {
				vNextMenu[i] = new MenuObject[InnerLen];

				for (byte o = 0; o < InnerLen; o++) {

					MenuObject tmpMenu = GuardedAccessors.readMenuObject(this, dis,
							GuardedFieldReader.readByte(dis), null, false);

					if (tmpMenu != null) {
						vNextMenu[i][o] = tmpMenu;
					}
				}
			}

		}

		// Both fields are replaced, so options from any earlier block on this menu are lost.
		mo.strOption = Option;

		mo.vNextMenu = vNextMenu;

	}

	/**
	 *读取附近怪人数据
	 * 
	 * @throws IOException
	 */
	public void readMonsterData(DataInputStream dis, boolean fromMapData)
			throws IOException {

		// Reads a monster record in fixed order and puts the monster into the game UI; the
		// trailing byte handled at the end is present only when fromMapData is true.
		ORMonster monster = new ORMonster();

		monster.intUserId = GuardedAccess.readInt(dis);

		monster.strNickName = GuardedAccessors.readString(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = stringTable();
		int key = seedValue(GuardedAccess.nameKeySeed());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferText(GuardedFieldReader.appendString(new StringBuffer(decodeString(table,
						0x1aa7db ^ seedValue(GuardedFieldReader.nameOffsetSeed()),
						0x1ab2a9 ^ seedValue(GuardedAccess.nameLengthSeed()), 0x1abea1 ^ key)),
						GuardedFieldReader.getNickName(monster))));

		// 等级
		monster.shtLevel = GuardedAccess.readShort(dis);

		// 国家
		monster.bytCountry = GuardedFieldReader.readByte(dis);
		// The same-country flag compares the monster's country with the player's.
		monster.blnCountry = GuardedFieldReader.getCountry(monster) == GuardedFieldReader
				.getCountry(GuardedFieldReader.getPlayer());

		// 主动攻击:0
		monster.blnInitiative = GuardedFieldReader.readByte(dis) == 0;

		// 职业
		monster.bytOccupation = GuardedFieldReader.readByte(dis);

		// The boss flag is set only for the value 2; the initiative flag above is set for 0 and
		// the absorb flag below for 1.
		monster.blnIsBoss = GuardedFieldReader.readByte(dis) == 2;

		// 怪物类型
		monster.bytPhyleType = GuardedFieldReader.readByte(dis);

		// 吸魂
		monster.blnIsabsorb = GuardedFieldReader.readByte(dis) == 1;

		// 血量
		monster.intHP = GuardedAccess.readInt(dis);
		monster.intHPMax = GuardedAccess.readInt(dis);

		// 蓝量
		monster.intMP = GuardedAccess.readInt(dis);
		monster.intMPMax = GuardedAccess.readInt(dis);

		// The two position bytes are read left to right as the first and second arguments.
		GuardedAccess.setPosition(monster, GuardedFieldReader.readByte(dis),
				GuardedFieldReader.readByte(dis));

		byte bytDirection = GuardedFieldReader.readByte(dis);
		monster.bytDirection = bytDirection;

		// 是否有BUFF
		if (GuardedFieldReader.readByte(dis) == 1) {
			// A buff record fills six of eleven slots: two shorts, a fixed 0, a byte, a short and
			// a byte; the rest stay 0. initBuffInterfaces then reads further fields from the same
			// stream.
			short buffList[] = new short[11];
			buffList[0] = GuardedAccess.readShort(dis);
			buffList[1] = GuardedAccess.readShort(dis);
			buffList[2] = 0;
			buffList[3] = GuardedFieldReader.readByte(dis);

			buffList[4] = GuardedAccess.readShort(dis);
			
			buffList[5] = GuardedFieldReader.readByte(dis);

			GuardedAccess.storeShorts(GuardedAccess.getRoleBuffs(), buffList);
			int index = GuardedAccessors2.getOIndex(monster);
			short buffFirst = buffList[0];
			short buffSecond = buffList[1];
			short[] buffTable = stringTable();
			int buffKey = seedValue(GuardedFieldReader.buffKeySeed());
			GuardedAccessors.initBuffInterfaces(this, dis, 3, index, buffFirst, buffSecond,
					decodeSegment(buffTable, 0x1aba42 ^ seedValue(GuardedAccessors2.buffOffsetSeed()),
							0xdcdd ^ seedValue(GuardedAccessors.buffLengthSeed()), 0x1aa445 ^ buffKey));
		}

		// The two shorts read here are logged and passed to updateMonsterPos with the monster's
		// index.
		short shortCount = GuardedAccess.readShort(dis);

		short shortJob = GuardedAccess.readShort(dis);

		DebugFrame frame1 = GuardedFieldReader.getDebugFrame();
		short[] table1 = stringTable();
		int key1 = seedValue(GuardedFieldReader.posXKeySeed());
		GuardedAccessors2.printDebug(frame1,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeChars(table1,
						0x1ab7c4 ^ seedValue(GuardedAccessors.posXOffsetSeed()),
						0x1aaf25 ^ seedValue(GuardedFieldReader.posXLengthSeed()), 0x1ac1fe ^ key1)),
						shortCount)));

		DebugFrame frame2 = GuardedFieldReader.getDebugFrame();
		short[] table2 = stringTable();
		int key2 = seedValue(GuardedFieldReader.posYKeySeed());
		GuardedAccessors2.printDebug(frame2,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeString(table2,
						0x1abe8d ^ seedValue(GuardedAccessors.posYOffsetSeed()),
						0x1abdc3 ^ seedValue(GuardedAccess.posYLengthSeed()), 0x1aad23 ^ key2)),
						shortJob)));

		GuardedAccess.updateMonsterPos(monster, GuardedAccessors2.getOIndex(monster), shortCount,
				shortJob);

		// 刷新怪物
		GuardedAccess.putMonster(GuardedAccessors.getGameUI(), monster);

		// Set after putMonster: true when the monster's country differs from the player's.
		monster.blnIsAttack = (GuardedFieldReader.getCountry(monster) != GuardedFieldReader
				.getCountry(GuardedFieldReader.getPlayer()));

		if (0 != 0) {
			GuardedAccessors.setCurSkill(monster, null);
			GuardedAccessors.getGameUI().blnHaveMonsterChat = true;
		}

		// State 0, with the direction read earlier.
		GuardedAccessors2.setMonsterState(monster, (byte) 0, bytDirection);

		// Only when fromMapData is true is one more byte consumed. A 0 there switches the monster to state
		// 3 with 4, overriding the state set just above. Callers must pass fromMapData to match whether
		// the sender wrote this byte, or every later read shifts.
		if (fromMapData && GuardedFieldReader.readByte(dis) == 0) {
			GuardedAccessors2.setMonsterState(monster, (byte) 3, (byte) 4);
		}

	}

	/***************************************************************************
	 * 怪物盒
	 **************************************************************************/
	public void readMosterBox(DataInputStream dis) throws IOException {
		// Fields: user id, monster id, flag byte, level and type. The box is created with kind 1
		// and added to the game UI.
		int intUserId = GuardedAccess.readInt(dis);
		int MonsterId = GuardedAccess.readInt(dis);
		byte en = GuardedFieldReader.readByte(dis);

		byte bytLevel = GuardedFieldReader.readByte(dis);

		byte bytType = GuardedFieldReader.readByte(dis);

		Box box = new Box();
		GuardedAccessors.initBox(box, intUserId, bytLevel, bytType, (byte) 1);

		box.intMonsterId = MonsterId;

		// A monster id of 0, or one missing from the monster table, marks no monster; otherwise
		// that monster's blnHaveBox is set.
		if (MonsterId != 0
				&& GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()) != null
				&& GuardedAccessors2.containsKey(
						GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()),
						new Integer(MonsterId))) {
			ORMonster monster = (ORMonster) GuardedAccessors.tableGet(
					GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()),
					new Integer(MonsterId));
			// 是否有怪物盒
			monster.blnHaveBox = true;
		}

		// Only a flag byte of 1 sets the box flag.
		GuardedAccessors.setBoxFlag(box, en == 1 ? true : false);

		GuardedAccess.addBox(GuardedAccessors.getGameUI(), box);

	}

	/**
	 * 读取NPC数据
	 * 
	 * @return
	 * @throws IOException
	 */
	public ONpc readNpcData(DataInputStream dis, short fIndex)
			throws IOException {
		// Reads an NPC record, registers it in the game UI and records its tile in row fIndex of
		// the NPC array; fIndex must be a valid row.
		ONpc npc = new ONpc();

		// 编号
		npc.intUserId = GuardedAccess.readInt(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = stringTable();
		int key = seedValue(GuardedFieldReader.npcIdKeySeed());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeText(table,
						0x1ac9ff ^ seedValue(GuardedAccessors2.npcIdOffsetSeed()),
						0x1aab9c ^ seedValue(GuardedFieldReader.npcIdLengthSeed()), 0x1aa556 ^ key)),
						GuardedAccessors2.getOIndex(npc))));

		// An occupation string precedes the nickname.
		npc.strOccupation = GuardedAccessors.readString(dis);

		// 昵称
		npc.strNickName = GuardedAccessors.readString(dis);

		DebugFrame frame1 = GuardedFieldReader.getDebugFrame();
		short[] table1 = stringTable();
		int key1 = seedValue(GuardedAccessors2.npcNameKeySeed());
		GuardedAccessors2.printDebug(frame1,
				GuardedAccess.bufferText(GuardedFieldReader.appendString(new StringBuffer(decodeText(table1,
						0x1ac816 ^ seedValue(GuardedAccess.npcNameOffsetSeed()),
						0x1aaf5c ^ seedValue(GuardedAccess.npcNameLengthSeed()), 0x1ac035 ^ key1)),
						GuardedFieldReader.getNickName(npc))));

		// 是否npc或灵魂
		byte bytSoul = GuardedFieldReader.readByte(dis);

		// A byte of 0 and the player's own country both count as same-country.
		boolean blnSoul = bytSoul == 0
				|| bytSoul == GuardedFieldReader.getCountry(GuardedFieldReader.getPlayer()) ? true : false;

		npc.blnCountry = blnSoul;

		// 对话
		npc.strTALK = GuardedAccessors.readString(dis);

		// 对话框
		boolean blnHaveTalk = (GuardedFieldReader.readByte(dis) == 1) ? true : false;

		// The talk string is read whenever the flag is 1, but counted and attached only while the
		// chat state is 0.
		if (blnHaveTalk) {

			String talk = GuardedAccessors.readString(dis);

			if (GuardedAccessors2.getChatState() == 0) {
				GameUI ui = GuardedAccessors.getGameUI();
				// Each attached talk raises bytHaveNpcChat by one.
				ui.bytHaveNpcChat = (byte) (GuardedFieldReader.getHaveNpcChat(ui) + 1);
				GuardedFieldReader.setNpcChat(npc, talk);
			}
		}

		// 是否对话,对话但不显示对话框
		boolean blnTalk = GuardedFieldReader.readByte(dis) == 1 ? true : false;

		npc.blnIsTalk = blnTalk;

		// 坐标点
		byte byX = GuardedFieldReader.readByte(dis);
		byte byY = GuardedFieldReader.readByte(dis);

		// The tile bytes are read x then y.
		GuardedAccess.setNpcTile(npc, GuardedAccessors2.getOIndex(npc), byX, byY);

		// 是否有BUFF效果
		if (GuardedFieldReader.readByte(dis) == 1) {
			// NPC buffs use a nine-slot array with six slots filled, in the same order as monster
			// buffs, and no further stream reads follow.
			short buffList[] = new short[9];
			buffList[0] = GuardedAccess.readShort(dis);
			buffList[1] = GuardedAccess.readShort(dis);
			buffList[2] = 0;
			buffList[3] = GuardedFieldReader.readByte(dis);
			buffList[4] = GuardedAccess.readShort(dis);
			buffList[5] = GuardedFieldReader.readByte(dis);
			GuardedAccessors2.setNPCShorts(GuardedAccess.getRoleBuffs(), buffList);
		}

		// 动作
		byte byType = GuardedFieldReader.readByte(dis);

		DebugFrame frame2 = GuardedFieldReader.getDebugFrame();
		short[] table2 = stringTable();
		int key2 = seedValue(GuardedAccessors.actionKeySeed());
		GuardedAccessors2.printDebug(frame2,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeChars(table2,
						0x1abd7e ^ seedValue(GuardedAccessors2.actionOffsetSeed()),
						0x1ac913 ^ seedValue(GuardedAccess.npcLengthSeed()), 0x1abb07 ^ key2)),
						byType)));

		// 人物坐标点
		short sX = GuardedAccess.readShort(dis);
		short sY = GuardedAccess.readShort(dis);

		DebugFrame frame3 = GuardedFieldReader.getDebugFrame();
		short[] table3 = stringTable();
		int key3 = seedValue(GuardedFieldReader.npcPosKeySeed());
		StringBuffer buffer = GuardedAccessors2.appendInt(new StringBuffer(decodeText(table3,
				0xdc43 ^ seedValue(GuardedFieldReader.npcPosOffsetSeed()),
				0x1ab28b ^ seedValue(GuardedAccess.npcPosLengthSeed()), 0x1aafc5 ^ key3)), sX);
		short[] table4 = stringTable();
		int key4 = seedValue(GuardedAccessors2.npcPosYKeySeed());
		GuardedAccessors2.printDebug(frame3,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(GuardedFieldReader.appendString(buffer,
						decodeSegment(table4, 0x1aa698 ^ seedValue(GuardedAccessors.npcPosYOffsetSeed()),
								0x1ac90a ^ seedValue(GuardedAccess.npcLengthSeed()), 0x1ab816 ^ key4)),
						sY)));

		// A type byte of 3 is passed as the flag to updateNpcPos.
		GuardedAccessors2.updateNpcPos(npc, GuardedAccessors2.getOIndex(npc), sX, sY, byType == 3);

		// The NPC array row stores y in column 0 and x in column 1, the reverse of the read order.
		GuardedAccessors.getNpcArray(GuardedAccess.getNPCTable())[fIndex][0] = byY;
		GuardedAccessors.getNpcArray(GuardedAccess.getNPCTable())[fIndex][1] = byX;

		GuardedFieldReader.addNpc(GuardedAccessors.getGameUI(), npc);

		return npc;
	}




    /**
* 读取仓库信息,结构见包对象
     */
    public PackageObject readNpcDepotData(DataInputStream dis)throws IOException{
            // Reads a depot record: slot, id, icon, level, name, a kind byte, then either
            // equipment fields (kind 2) or quality and info, and finally the count.
            PackageObject po=new PackageObject();
            po.intPOindex=GuardedFieldReader.readByte(dis);
            po.intId=GuardedAccess.readInt(dis);
            po.shtIcon=GuardedAccess.readShort(dis);
            po.shtLevel=GuardedAccess.readShort(dis);
            po.strName=GuardedAccessors.readString(dis);
            //获取物品操作类型
            int i_GetType=GuardedFieldReader.readByte(dis);
            //如果是装备
            if(i_GetType==2){
                // Kind 2 reads attributes through readPOAttributes, then bind, seal and stamina.
                GuardedFieldReader.readPOAttributes(this, dis, po);
                po.bytIsBind=GuardedFieldReader.readByte(dis);//是否绑定
                po.bytSeal=GuardedFieldReader.readByte(dis);//是否封印
                po.shtStamina=GuardedAccess.readShort(dis);
            }else{
                po.bytQuality=GuardedFieldReader.readByte(dis);
                po.intColor=GuardedAccess.getQualityColors()[GuardedAccess.getColorIndex(po)];
                po.strInfo=GuardedAccessors.readString(dis);
            }
            po.shtPOnum=GuardedAccess.readShort(dis);
            // Operation is set to 1 for every depot item.
            po.bytOperation=1;//修改操作
            return po;
    }

    /**
     *  读取仓库装备部分
     */
    public PackageObject readNpcEquipData(DataInputStream dis)throws IOException{
        // Equipment record order: slot, id, icon, name, attributes, bind, seal, stamina, count,
        // max count and price.
        PackageObject o=new PackageObject();
        o.intPOindex=GuardedFieldReader.readByte(dis);
        o.intId=GuardedAccess.readInt(dis);
        o.shtIcon=GuardedAccess.readShort(dis);
        o.strName=GuardedAccessors.readString(dis);
        GuardedFieldReader.readPOAttributes(this, dis, o);
        o.bytIsBind=GuardedFieldReader.readByte(dis);//是否绑定
        o.bytSeal=GuardedFieldReader.readByte(dis);//是否封印
        o.shtStamina=GuardedAccess.readShort(dis);
        o.shtPOnum=GuardedAccess.readShort(dis);
        o.bytPOnumMax=GuardedFieldReader.readByte(dis);
        o.intPrice=GuardedAccess.readInt(dis);
        // intPaiMaiPrice is computed from the filled object, not read.
        o.intPaiMaiPrice=GuardedAccessors.calcPaiMaiPrice(o);
        return o;
    }

    /**
     * 处理相关商店信息
     */
    public PackageObject readNpcGoodsData(DataInputStream dis)throws IOException{
        // Shop record order: slot, id, icon, name, quality, count, price, level, max count and
        // info.
        PackageObject o=new PackageObject();
        o.intPOindex=GuardedFieldReader.readByte(dis);
        int id=GuardedAccess.readInt(dis);
        o.intId=id;
        o.shtIcon=GuardedAccess.readShort(dis);
        o.strName=GuardedAccessors.readString(dis);
        o.bytQuality=GuardedFieldReader.readByte(dis);
        o.intColor=GuardedAccess.getQualityColors()[GuardedAccess.getColorIndex(o)];
        o.shtPOnum=GuardedAccess.readShort(dis);
        o.intPrice=GuardedAccess.readInt(dis);
        o.shtLevel=GuardedAccess.readShort(dis);
        o.bytPOnumMax=GuardedFieldReader.readByte(dis);
        //转到包裹索引
        o.bytBagPlace=GuardedAccessors.calcBagPlace(o);
        o.strInfo=GuardedAccessors.readString(dis);
        return o;
    }

    /**
     * 读取其他(非持有)信息
     */
    public void readOtherData(DataInputStream dis) throws java.io.IOException {
        //--------------数据同步的处理-------------------
        short OtherNumber = GuardedAccess.readShort(dis);
        // Section order is fixed: other roles, trade records, NPCs, NPC trade updates, monsters.
        // Each section starts with its own count, and a count of zero or less skips its records.
        if (OtherNumber > 0) {
            for (short n = 0; n < OtherNumber; n++) {
                // false is passed to each other-role read.
                GuardedAccessors.readOtherRole(this, dis, false);
            }
        }
        // The bag refreshes for kinds 1 and 2 happen between the role and trade sections, whatever
        // the counts.
        if (GuardedAccess.needsBagRefresh()) {
            GuardedAccess.refreshBag(GuardedFieldReader.getBagList(), (byte)1);
        }
        if (GuardedAccess.needsPetBagRefresh()) {
            GuardedAccess.refreshBag(GuardedFieldReader.getBagList(), (byte)2);
        }
        //--------------------交易记录------------------
        int allRecords = GuardedFieldReader.readByte(dis);
        if (allRecords > 0) {
            for (int n = 0; n < allRecords; n++) {
                short itemId1 = GuardedAccess.readShort(dis);
                short itemNum1 = GuardedAccess.readShort(dis);
                int RecoverL = GuardedFieldReader.readByte(dis);
                short itemId2 = GuardedAccess.readShort(dis);
                int itemNum2 = GuardedFieldReader.readByte(dis);
                // Each trade record becomes six shorts with a fixed 0 in slot 2. Example: ids 10
                // and 20, counts 3 and 1 and RecoverL 2 give {10, 3, 0, 2, 20, 1}.
                GuardedAccessors2.addRecord(GuardedAccess.getRecordTable(), new short[]{
                    itemId1,
                    itemNum1,
                    0,
                    (short)RecoverL,
                    itemId2,
                    (short)itemNum2});
            }
        }
        //-----------------------当前地图中有哪些npc-----------------
        short NPCNumber = GuardedAccess.readShort(dis);
        if (NPCNumber > 0) {
            // The role table is prepared for the NPC count before the NPC records are read.
            GuardedAccessors.prepareTable(GuardedFieldReader.getRoleTable(), NPCNumber);
            for (short nn = 0; nn < NPCNumber; nn++) {
                // Each NPC record gets its position in this section as its index.
                GuardedAccessors2.readNpcRecord(this, dis, nn);
            }
            /**
             * 同步Npc信息
             */
            if (GuardedFieldReader.isEnabled() && GuardedFieldReader.getNpcTable(GuardedAccessors.getInstance()) != null && !GuardedFieldReader.isEmpty(GuardedFieldReader.getNpcTable(
                    GuardedAccessors.getInstance()))) {
                for (Enumeration eRoleList = GuardedAccessors2.getElements(GuardedFieldReader.getNpcTable(
                        GuardedAccessors.getInstance())); GuardedAccessors2.hasMoreElements(eRoleList);) {
                    ONpc tempRole = (ONpc) GuardedAccessors2.nextElement(eRoleList);
                    if (GuardedFieldReader.isEnabled()) {
                        if (tempRole != null) {
                            GuardedAccessors2.addEntry(GuardedAccess.getAreaMapNpcIds(), GuardedAccessors2.getNpcId(tempRole));
                        }
                    }
                }

            }
        }
        //-----------------------更新npc交易信息------------------
        int allRecords2 = GuardedFieldReader.readByte(dis);
        if (allRecords2 > 0) {
            for (int n = 0; n < allRecords2; n++) {
                short itemId1 = GuardedAccess.readShort(dis);
                short itemNum1 = GuardedAccess.readShort(dis);
                int RecoverL = GuardedFieldReader.readByte(dis);
                short itemId2 = GuardedAccess.readShort(dis);
                int itemNum2 = GuardedFieldReader.readByte(dis);

                // Same record layout as the first trade section, but passed to updateRecord
                // instead of addRecord.
                GuardedAccess.updateRecord(GuardedAccess.getRecordTable(), new short[]{
                    itemId1,
                    itemNum1,
                    0,
                    (short)RecoverL,
                    itemId2,
                    (short)itemNum2});
            }

        }
        //----------------------玩家怪物列表------------------------
        short MonsterNumber = GuardedAccess.readShort(dis);
        if (MonsterNumber > 0) {
            // The monster table is made only when the count is positive; otherwise it stays as
            // the map data left it (Map.prepare: none).
            GuardedAccessors.getInstance().htRoleMonster = new Hashtable(MonsterNumber);
            for (short n_0 = 0; n_0 < MonsterNumber; n_0++) {
                // true means each monster record carries the trailing byte that readMonsterData
                // reads for map data.
                GuardedAccess.readMonsterData(this, dis, true);
            }

        }
    }

    /**
     * 统一处理包裹消息
     */
    public Hashtable readPackageData(DataInputStream dis, byte type,boolean b) throws java.io.IOException {
          // Reads a signed capacity byte, then that many records of the layout chosen by type,
          // keyed by getKey of each object. A capacity of 0 returns null, and a negative one makes
          // the Hashtable constructor throw IllegalArgumentException. A type outside 1 to 7
          // returns an empty table after reading only the capacity.
          Hashtable hashtable=null;
        //获取包裹容量
        int po_number = GuardedFieldReader.readByte(dis);
        //如果包裹容量为0
        if (po_number == 0) {
            return null;
        }
        hashtable = new Hashtable(po_number);
        //获取玩家背包信息
        if (type == 1) {
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readMeEquipData(this, dis);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 2) {

            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccessors2.readPackageItem(this, dis);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }
          
        } else if (type == 3) {//玩家的装备列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readDealGoodsData(this, dis, true);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 4) {//npc的装备列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readNpcEquipData(this, dis);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 5) {
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccessors2.readNpcDepotItem(this, dis);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 6) { //玩家怪物列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readMeGoodsData(this, dis, true);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 7) { //怪物分解合成列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readMeGoodsData(this, dis,false);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        }

        return hashtable;
    }

    /**
     * 处理伙伴信息
     */
    public ORPlayer readPartnerDate(DataInputStream dis, byte relation)
            throws IOException {
        // Reads a partner record. The role is pushed and added to the partner list right after the
        // partner fields, before its equipment levels are read, and IfLoad is set at the end.
        ORPlayer role = new ORPlayer();
        role.PARTNER_relation = relation;
        role.strNickName = GuardedAccessors.readString(dis);
        role.shtLevel = GuardedAccess.readShort(dis);
        role.bytIsMale = GuardedFieldReader.readByte(dis);
        role.bytCountry = GuardedFieldReader.readByte(dis);
        role.bytOccupation = GuardedFieldReader.readByte(dis);
        role.strConsortia = GuardedAccessors.readString(dis);
        role.PARTNER_loves_value = GuardedAccess.readInt(dis);
        role.PARTNER_loves_days = GuardedAccess.readInt(dis);//持久日数
        role.PARTNER_loves_ranking = GuardedAccess.readInt(dis);
        role.PARTNER_loves_Lv = GuardedAccessors.readString(dis);

        GuardedAccess.pushTask(role, (byte)10, (byte)10);
        GuardedAccessors.addPartner(GuardedAccessors.getPartnerList(), role);
        //----------------------装备部分-----------------  
        role.shtEquipRealLevel = GuardedAccess.readShort(dis);
        short realMinEquip = GuardedAccess.readShort(dis);
        short realMaxEquip = GuardedAccess.readShort(dis);
        GuardedFieldReader.readByte(dis);
        GuardedAccessors.setRealLevel(role, 2, realMinEquip, realMaxEquip);
        short realMinMount = GuardedAccess.readShort(dis);
        short realMaxMount = GuardedAccess.readShort(dis);
        GuardedFieldReader.readByte(dis);
        GuardedAccessors.setRealLevel(role, -1, realMinMount, realMaxMount);
        // Only a weapon byte of 1 brings the weapon fields; otherwise part 4 gets -1, -1.
        if (GuardedFieldReader.readByte(dis) == 1) {
            role.shtWeaponRealLevel = GuardedAccess.readShort(dis);
            short realMinWeapon = GuardedAccess.readShort(dis);
            short realMaxWeapon = GuardedAccess.readShort(dis);
            GuardedFieldReader.readByte(dis);
            GuardedAccessors.setRealLevel(role, 4, realMinWeapon, realMaxWeapon);
            // The two shorts are read left to right as the min and max for part 8.
            GuardedAccessors.setRealLevel(role, 8, GuardedAccess.readShort(dis), GuardedAccess.readShort(dis));
            int weaponPartLevel = GuardedAccess.convertWeaponPart(GuardedAccess.readShort(dis));
            role.bytWeaponPart = (byte) weaponPartLevel;
        } else {
            GuardedAccessors.setRealLevel(role, 4, (short) -1, (short) -1);
        }

        GuardedAccessors.getInstance().IfLoad = true;
        return role;
    }

    /**
    * 读被动技能信息
    */
    public void readPassiveSkillData(DataInputStream dis)
            throws IOException {
        // Same leading layout as readActiveSkillData up to bytCorrOcc, where this record ends. The
        // key goes to the passive list and the skill to the skill categories.
        SkillObject so = new SkillObject();//添加信息
        so.blnPassivity = true;
        so.intId = GuardedAccess.readInt(dis);
        so.strName = GuardedAccessors.readString(dis);
        so.bytLv = GuardedFieldReader.readByte(dis);
        so.bytRank = GuardedFieldReader.readByte(dis);
        so.shtIcon = GuardedAccess.readShort(dis);
        so.strInfo = GuardedAccessors.readString(dis);
        if (GuardedFieldReader.readByte(dis) == 1) {
            so.strNextInfo = GuardedAccessors.readString(dis);
        } else {
            so.strNextInfo = GuardedAccessors2.emptyString();
        }

        so.bytNeedPoints = GuardedAccess.readShort(dis);
        so.intNeedMoney = GuardedAccess.readInt(dis);
        so.bytCorrOcc = GuardedFieldReader.readByte(dis);
        GuardedAccess.putSkill(GuardedFieldReader.getPassiveSkillList(),
                GuardedFieldReader.getSkillKey(so));
        GuardedAccess.addSkill(GuardedAccessors2.getSkillCategories(
                GuardedAccessors.getInstance()), so);
    }

   



	// 读取人物数据 blnMainPlayer : 是否是本人
	public ORPlayer readPlayerData(DataInputStream dis, boolean blnMainPlayer)
			throws IOException {

		// Reads another player's or the main player's record. The layout branches in two places: a
		// weapon block present only for a positive flag, and one byte for other players against
		// two for the main player.
		ORPlayer tplayer = new ORPlayer();

		tplayer.intUserId = GuardedAccess.readInt(dis);
		tplayer.strNickName = GuardedAccessors.readString(dis);
		tplayer.shtLevel = GuardedAccess.readShort(dis);

		tplayer.bytIsMale = GuardedFieldReader.readByte(dis);

		tplayer.bytCountry = GuardedFieldReader.readByte(dis);
		// The same-country flag compares against the player's own record.
		tplayer.blnCountry = GuardedFieldReader.getCountryId(tplayer) == GuardedFieldReader
				.getCountryId(GuardedFieldReader.ownPlayer());

		tplayer.spouse = GuardedAccessors.readString(dis); // 配偶名称
		tplayer.strConsortia = GuardedAccessors.readString(dis);// 行会名称
		tplayer.societyName = GuardedAccessors.readString(dis); // 帮派名称

		// A master block follows only for a byte of 1.
		if (GuardedFieldReader.readByte(dis) == 1) {// 导师标识

			tplayer.MasterName = GuardedAccessors.readString(dis); // 导师名称

			byte num = GuardedFieldReader.readByte(dis);
			// Math.max guards the array size, so a negative count gives an empty array and the
			// loop reads nothing.
			String[] s = new String[Math.max(0, num)];

			for (byte k = 0; k < num; k++) {
				s[k] = GuardedAccessors.readString(dis);
				StringBuffer temp = GuardedFieldReader.appendText(new StringBuffer(
						GuardedAccessors.getNameFrom(GuardedAccessors2
								.getPlayerData(tplayer))), s[k]);
				short apprenticeTable[] = newShortBuffer();
				int apprenticeKey = unmaskKey(GuardedAccessors.keyThree());
				String strTem = decodeText(
						apprenticeTable,
						0x1ac4fa ^ unmaskKey(GuardedAccess.keyOne()),
						0x1ac186 ^ unmaskKey(GuardedAccessors.keyTwo()),
						0x1acd67 ^ apprenticeKey);

				temp = GuardedFieldReader.appendText(temp, strTem);
				// Rebuilt from the player's name for every apprentice, so the stored text ends up
				// built from the last one.
				tplayer.appreticeName = GuardedAccess.bufferToString(temp);

			}
		}

		tplayer.bytOccupation = GuardedFieldReader.readByte(dis);

		tplayer.intHP = GuardedAccess.readInt(dis);
		tplayer.intHPMax = GuardedAccess.readInt(dis);

		// Read only for the debug line.
		byte level = GuardedFieldReader.readByte(dis);
		// 调试输出
		DebugFrame levelFrame = GuardedFieldReader.newFrame();
		short levelTable[] = newShortBuffer();
		int levelKey = unmaskKey(GuardedAccessors.keyOne());
		String strTmp = decodeLabel(levelTable,
				0x1ab60f ^ unmaskKey(GuardedFieldReader.keyE()),
				0x1ab2c9 ^ unmaskKey(GuardedFieldReader.keyF()),
				0x1ab979 ^ levelKey);
		StringBuffer strTemp = new StringBuffer(strTmp);
		GuardedAccessors2.setFrameText(levelFrame,
				GuardedAccess.bufferToString(GuardedAccessors2.wrapBuffer(
						strTemp, level)));
		tplayer.blnUseMp = true;

		tplayer.intMP = GuardedAccess.readInt(dis);
		tplayer.intMPMax = GuardedAccess.readInt(dis);

		GuardedAccess.setTileXY(tplayer, GuardedFieldReader.readByte(dis),
				GuardedFieldReader.readByte(dis));

		// Kept for setPetAttr below.
		byte bytLevelGod = GuardedFieldReader.readByte(dis); // 神带等级

		// The player is attached to the root and updated from a value computed from its country
		// and real level, before the equipment fields are read.
		GuardedAccessors.setOwner(GuardedAccessors.getRoot(), tplayer);
		GuardedAccessors.updatePlayer(
				tplayer,
				GuardedAccessors.computeValue(tplayer, GuardedFieldReader
						.getCountryId(tplayer),
						GuardedAccessors2.getRealLevel(tplayer)));

		tplayer.shtEquipRealLevel = GuardedAccess.readShort(dis);

		// 装备属性---------------------------

		short shtValueMin = GuardedAccess.readShort(dis);
		short shtValueMax = GuardedAccess.readShort(dis);
		GuardedFieldReader.readByte(dis);

		// The first equipment min and max go through applyEquipRange when isFlagSet holds,
		// otherwise to part 2; the byte after them is dropped either way.
		if (GuardedAccess.isFlagSet()) {// 家族

			GuardedAccessors.applyEquipRange(GuardedFieldReader.getDefaultContext(),
					tplayer, shtValueMin, shtValueMax);

		}

		else
			GuardedAccessors.setAttr(tplayer, 2, shtValueMin, shtValueMax);

		// Part 7 takes the next two shorts, read left to right.
		GuardedAccessors.setAttr(tplayer, 7,
				GuardedAccess.readShort(dis), GuardedAccess.readShort(dis));

		// Part -1 takes the next min and max, followed by a dropped byte.
		shtValueMin = GuardedAccess.readShort(dis);
		shtValueMax = GuardedAccess.readShort(dis);
		GuardedFieldReader.readByte(dis);
		GuardedAccessors.setAttr(tplayer, -1, shtValueMin, shtValueMax);

		// Weapon block order: real level, weapon min and max, a pair for part 8, the weapon part
		// and a pair for part 9. The weapon min and max are applied last, through applyRealLevel
		// when hasExtra holds, otherwise to part 4.
		if (GuardedFieldReader.readByte(dis) > 0) {
			tplayer.shtWeaponRealLevel = GuardedAccess.readShort(dis);
			short shtValueMin2 = GuardedAccess.readShort(dis);
			short shtValueMax2 = GuardedAccess.readShort(dis);

			GuardedAccessors.setAttr(tplayer, 8, GuardedAccess.readShort(dis),
					GuardedAccess.readShort(dis));
			tplayer.bytWeaponPart = GuardedAccess.toByte(GuardedAccess
					.readShort(dis));
			GuardedAccessors.setAttr(tplayer, 9, GuardedAccess.readShort(dis),
					GuardedAccess.readShort(dis));

			if (GuardedAccess.hasExtra()) {
				GuardedAccess.applyRealLevel(
						GuardedFieldReader.getDefaultContext(), tplayer,
						shtValueMin2, shtValueMax2);

			} else {
				GuardedAccessors.setAttr(tplayer, 4, shtValueMin2,
						shtValueMax2);
			}

		} else {
			// Without the block, -1, -1 is applied in the same two ways.
			if (GuardedAccess.hasExtra()) {
				GuardedAccess.applyRealLevel(
						GuardedFieldReader.getDefaultContext(), tplayer,
						(short) -1, (short) -1);
			} else {
				GuardedAccessors.setAttr(tplayer, 4, (short) -1, (short) -1);
			}
		}

		// blnIsAttack comes from comparing keyTwo() with the player's country through isSame.
		tplayer.blnIsAttack = GuardedFieldReader.isSame(
				GuardedAccess.keyTwo(),
				GuardedFieldReader.getCountryId(tplayer));

		// The main player's record has two bytes here. A first byte of 0 gives pet attribute 5.
		// Otherwise attribute -1 is used, and applyPlayer runs first when the second byte is 0.
		if (blnMainPlayer) {

			byte btpet = GuardedFieldReader.readByte(dis);
			byte bttitle = GuardedFieldReader.readByte(dis);

			if (btpet == 0)
				GuardedAccessors2.setPetAttr(tplayer, (byte) 5, bytLevelGod);
			else {
				if (bttitle == 0)
					GuardedAccess.applyPlayer(GuardedAccessors.getContext(),
							tplayer);

				GuardedAccessors2.setPetAttr(tplayer, (byte) -1, bytLevelGod);
			}

		} else {

			// Other players have one byte: 0 calls applyPlayer, and the pet attribute is -1 in
			// both cases.
			if (GuardedFieldReader.readByte(dis) == 0)
				GuardedAccess.applyPlayer(GuardedAccessors.getContext(), tplayer);

			GuardedAccessors2.setPetAttr(tplayer, (byte) -1, bytLevelGod);

		}

		// 宠物列表-----------------------------------------------------------

		byte btPetCount = GuardedFieldReader.readByte(dis); // 宠物的数量

		Hashtable htpetlist = new Hashtable();

		// Pet entries here read show flag, key, template id, level, type and a dropped short,
		// which differs from the pet layout in readMeData.
		for (int i = 0; i < btPetCount; i++) {
			PackageObject po = new PackageObject();
			po.petShow = GuardedFieldReader.readByte(dis); // 是否出场
			po.petKey = GuardedAccess.readInt(dis); // 宠物唯一ID
			// Overwritten for every pet, ending with the last pet's key.
			ORPlayer.itSelectPetId = po.petKey;

			short petId = GuardedAccess.readShort(dis); // 宠物模板ID

			short petLevel = GuardedAccess.readShort(dis); // 宠物等级

			po.shtType = GuardedAccess.readShort(dis); // 宠物类型
			GuardedAccess.readShort(dis);

			if (po.shtType != 1) {
				GuardedFieldReader.setPetInfo(tplayer, po.petKey,
						petId, petLevel, po.shtType);
			}

			byte btPetSkillCount = GuardedFieldReader.readByte(dis); // 宠物的技能数量

			Macro.petskillcount = btPetSkillCount;
			// Macro.petskill is replaced for each pet and sized with Math.max, so a negative count
			// gives an empty array and no reads.
			Macro.petskill = new int[Math.max(0, btPetSkillCount)];
			for (int t = 0; t < btPetSkillCount; t++) {
				int skillId = GuardedAccess.readInt(dis);
				GuardedAccess.readInt(dis);
				int[] petSkills = GuardedAccessors2.getPetSkills();
				// Skill ids are written only when getPetSkills returns an array long enough for
				// index t; the second int of each pair is dropped.
				if (petSkills != null && t < petSkills.length) {
					petSkills[t] = skillId;
				}
			}
			// -----------------------------
			byte abnum = GuardedFieldReader.readByte(dis); // 宠物属性数量
			// Attribute ints are read and dropped.
			for (int j = 0; j < abnum; j++) {
				GuardedAccess.readInt(dis);
			}

			GuardedFieldReader.putPet(htpetlist,
					new Integer(GuardedAccess.getPetId(po)), po);

		}

		// Stored even when empty, unlike readMeData, which keeps the old table for a zero count.
		tplayer.hPackagePet = htpetlist; // 宠物列表
		PetParse.showPets(tplayer);

		byte isTitle = GuardedFieldReader.readByte(dis); // 是否是称号：1为有称号
		DebugFrame titleFrame = GuardedFieldReader.newFrame();
		short titleTable[] = newShortBuffer();
		int titleKey = unmaskKey(GuardedAccessors2.keyC());
		String strTmp1 = decodeLabel(titleTable,
				0x1abcd5 ^ unmaskKey(GuardedAccessors2.keyA()),
				0x1aae86 ^ unmaskKey(GuardedAccessors2.keyB()),
				0x1ab799 ^ titleKey);
		StringBuffer stringBuf = new StringBuffer(strTmp1);
		GuardedAccessors2.setFrameText(titleFrame, GuardedAccess
				.bufferToString(GuardedAccessors2.wrapBuffer(stringBuf,
						isTitle)));

		// A title string follows only when the flag is 1.
		if (isTitle == 1) {

			String src = GuardedAccessors.readString(dis); // 宠物的称号名称

			DebugFrame nameFrame = GuardedFieldReader.newFrame();
			short nameTable[] = newShortBuffer();
			int nameKey = unmaskKey(GuardedAccessors2.keyD());
			String strTmp3 = decodeText(nameTable,
					0x1aaa39 ^ unmaskKey(GuardedAccess.keyThree()),
					0x1ac5c2 ^ unmaskKey(GuardedFieldReader.keyG()),
					0x1acb19 ^ nameKey);
			StringBuffer stringBuf2 = new StringBuffer(strTmp3);

			stringBuf2 = GuardedFieldReader.appendText(stringBuf2, src);
			GuardedAccessors2.setFrameText(nameFrame,
					GuardedAccess.bufferToString(stringBuf2));

			// The title string read here is passed to setPetName.
			GuardedAccessors2.setPetName(tplayer, src);

		}

		// Players other than the current one get applyPlayerState, and also a status and position
		// update when the cache has an own entry.
		if (!GuardedAccessors2.sameValue(GuardedFieldReader.getUserId(tplayer),
				GuardedFieldReader.getUserId(GuardedFieldReader
						.ownPlayer()))) {

			GuardedAccess.applyPlayerState(GuardedAccessors.getContext(),
					tplayer);

			if (GuardedFieldReader.getOwnEntry(GuardedAccessors.getCache()) != null) {

				GuardedAccessors.setStatus(GuardedAccessors.getContext(),
						tplayer, GuardedAccessors2.getPetLevel(tplayer),
						GuardedFieldReader.getPosX(tplayer));
				GuardedFieldReader.setPosition(GuardedAccessors.getContext(),
						tplayer, GuardedAccessors.getPosX(tplayer),
						GuardedFieldReader.getPosY(tplayer));
			}
		}

		return tplayer;
	}

	// 读取物品属性
	public void readPropAttribute(DataInputStream dis, PackageObject tempItem,
			byte bytSrc) throws IOException {

		// Base attributes come first through readBaseAttr, then bind, seal, stamina, price and the
		// property string; two shorts after it are read and dropped.
		GuardedFieldReader.readBaseAttr(this, dis, tempItem);

		// 是否绑定
		tempItem.bytIsBind = GuardedFieldReader.readByte(dis);
		tempItem.bytSeal = GuardedFieldReader.readByte(dis);
		// 耐久度
		tempItem.shtStamina = GuardedAccess.readShort(dis);
		// 出售价格
		tempItem.intPrice = GuardedAccess.readInt(dis);
		// 物品属性
		tempItem.DescribeProperty = GuardedAccessors.readString(dis);
		GuardedAccess.readShort(dis);
		GuardedAccess.readShort(dis);

		byte holeNum = GuardedFieldReader.readByte(dis);// 成功打孔个数

		// 打洞数目12个
		tempItem.holeNum = holeNum;
		// holeNum is stored as read, but the twelve hole bytes follow only for a positive count;
		// with zero or less holeDate is left as it was.
		if (holeNum > 0) {
			tempItem.holeDate = new byte[12];
			for (int k = 0; k < 12; k++) {
				GuardedAccess.getHoleDate(tempItem)[k] = GuardedFieldReader
						.readByte(dis);
			}
		}

	}

	// 读取精灵对象
	public QSprite readSprite(DataInputStream netDIS, int sprite_id,
			int pos_x, short pos_y, short sprite_w, String sprite_alt)
			throws IOException {

		// Creates the sprite from sprite_id, the text of pos_x joined with the text of pos_y, the
		// text of sprite_w, the text of pos_y again, and sprite_alt.
		QSprite sprite = GuardedAccessors.createSprite(
				sprite_id,

				GuardedAccess.concatText(
						GuardedAccess.bufferToString(new StringBuffer(
								GuardedAccessors.intToText(pos_x))),
						GuardedAccess.bufferToString(new StringBuffer(
								GuardedAccessors.intToText(pos_y)))),
				GuardedAccess.bufferToString(new StringBuffer(
						GuardedAccessors.intToText(sprite_w))),
				GuardedAccess.bufferToString(new StringBuffer(
						GuardedAccessors.intToText(pos_y))), sprite_alt);

		return sprite;
	}


	
	


	/**
	 * Reads must follow the stream layout: user id, nickname, then info and option only when withInfo
	 * is set, then two coordinates, then a short state.
	 */
	public void readTaskData(DataInputStream dataInputStream, boolean withInfo) throws IOException {
		Task task = new Task();
		task.intUserId = GuardedAccess.readInt(dataInputStream);
		task.strNickName = GuardedAccessors.readString(dataInputStream);
		// debug output: decoded label followed by the task
		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] data = getStringData();
		int key = keyValue(GuardedAccessors2.taskLogKey());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferToString(GuardedFieldReader.appendValue(new StringBuffer(decodeString(data,
				0x1ac82c ^ keyValue(GuardedAccessors2.taskLogOffset()),
				0x1aaf99 ^ keyValue(GuardedFieldReader.taskLogLength()), 0x1aae11 ^ key)),
				GuardedFieldReader.taskLabel(task))));
		// withInfo true gives task type 0 with info and option read; false gives type 1 with no info.
		if (withInfo) {
			task.strInfo = GuardedAccessors.readString(dataInputStream);
			task.bytTaskType = (byte) 0;
			task.strOption = GuardedAccessors.readString(dataInputStream);
		} else {
			task.strInfo = null;
			task.bytTaskType = (byte) 1;
		}
		// Java evaluates arguments left to right, so the first readCoord result is the first
		// coordinate.
		GuardedFieldReader.setTaskPosition(task, GuardedFieldReader.readCoord(dataInputStream), GuardedFieldReader.readCoord(dataInputStream));
		short state = GuardedAccess.readShort(dataInputStream);
		// debug output: decoded label followed by the state
		DebugFrame stateFrame = GuardedFieldReader.getDebugFrame();
		short[] stateData = getStringData();
		int stateKey = keyValue(GuardedAccessors2.stateLogKey());
		GuardedAccessors2.printDebug(stateFrame,
				GuardedAccess.bufferToString(GuardedAccessors2.appendShort(new StringBuffer(decodeText(stateData,
				0x1aafa0 ^ keyValue(GuardedAccessors.stateLogOffset()),
				0x1aaf1b ^ keyValue(GuardedAccess.stateLogLength()), 0x1ac009 ^ stateKey)), state)));
		// The state is set after the debug line and before the task is added to the world.
		GuardedAccess.setTaskState(task, state);
		GuardedFieldReader.addTask(GuardedAccessors.getWorld() ,task);
	}
	/**
	 * Reads an int id and two coordinates in that order, builds a kind-2 box, marks it active with
	 * box type 2 and adds it to the world.
	 */
	public void readWorldBox(DataInputStream dataInputStream) throws IOException {
		Box box = new Box();
		GuardedAccessors.initBox(box, GuardedAccess.readInt(dataInputStream), GuardedFieldReader.readCoord(dataInputStream),
				GuardedFieldReader.readCoord(dataInputStream), (byte)2);
		GuardedAccessors.setBoxActive(box, true);
		box.bytBoxType = (byte)2;
		GuardedAccess.addBox(GuardedAccessors.getWorld(), box);
	}
	/**
	 * A fresh queue drops any packets still waiting and isParse is cleared; isRun is left as it
	 * is, so a running loop carries on.
	 */
	public void reload() {
		packetNet = new Vector(2, 1);
		isParse = false;
	}
	/**
	 * Polls every 100 ms. A new parse starts only when none is in progress and the queue is
	 * non-empty, and each pass handles at most one main packet. An interrupt during the sleep is
	 * logged and the loop goes on.
	 */
	public void run() {
		while (isRunning(this))
		{
			try {
				if( !isParsing(this) && !GuardedFieldReader.isVectorEmpty(getPacketNet(this) ) )
				{
					runParse(this);
				}
				// The sleep also follows a parse, so a queue holding several packets drains at one
				// packet per pass.
				GuardedFieldReader.sleep(100L);
			} catch (InterruptedException e) {
				GuardedAccess.printStackTrace(e);
			}
		}
	}
	

	/**
	 * Clears the received counter first. In load mode 1 the player is placed at the map's born
	 * point, attached to the scene where enabled, added to the world and the map centred on it,
	 * with progress moving from 90 to 100 before sendReady. Any other mode sets progress to 50 and
	 * sends a request instead.
	 */
	public void sendSecondData() {
		Macro.shtGameDataReceived = (short) 0;
		if (GuardedAccess.getLoadMode() == 1)
		{
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 90);
			
			GuardedFieldReader.placeAt(GuardedFieldReader.getPlayer(),
					GuardedAccessors2.getBornX(GuardedAccess.getMap()),
					GuardedAccess.getBornY(GuardedAccess.getMap()));

			GuardedAccessors.applyPlayerInfo(GuardedAccessors2.playerInfo(GuardedFieldReader.getPlayer()));
			GuardedAccessors.bindPlayer(GuardedFieldReader.getPlayer(),GuardedFieldReader.getPlayer());

			
			if(GuardedAccess.isPrimaryEnabled())
			{
				GuardedAccessors.attachPrimary(GuardedFieldReader.getScene(), GuardedFieldReader.getPlayer(),
						GuardedAccessors2.primaryX(GuardedFieldReader.getPlayer()),
						GuardedAccessors.primaryY(GuardedFieldReader.getPlayer()));
			}
			if(GuardedAccess.isSecondaryEnabled())
			{
				GuardedAccess.attachSecondary(GuardedFieldReader.getScene(), GuardedFieldReader.getPlayer(),
						GuardedFieldReader.secondaryX(GuardedFieldReader.getPlayer()),
						GuardedFieldReader.secondaryY(GuardedFieldReader.getPlayer()));
			}
			GuardedAccess.addPlayer(GuardedAccessors.getWorld(), GuardedFieldReader.getPlayer());
			GuardedAccessors.centerMap(GuardedAccess.getMap(),
					GuardedAccessors.playerCol(GuardedFieldReader.getPlayer()),
					GuardedFieldReader.playerRow(GuardedFieldReader.getPlayer()));
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 100);
			GuardedFieldReader.sendReady(GuardedAccess.getClient());
		}
		else
		{
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 50);
			GuardedFieldReader.sendRequest(GuardedAccess.getClient());
		}
	}
	
	/**
	 * Load mode 1 queues step 7, then the pending step only when the session has pending data,
	 * then step 4; any other mode queues step 1 alone.
	 */
	public void setInitLoading() {
		if (GuardedAccess.getLoadMode() == 1)
		{
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 7);
			if (GuardedAccessors.getPendingData(GuardedAccessors.getSession()) != null)
				GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), GuardedAccess
						.toStepId(GuardedAccessors.getPendingStep()));
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 4);
		}
		else
		{
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 1);
		}
		
	}

	/**
	 * Both branches set loading stage 6, and progress is then set to 80 in every mode.
	 */
	public void setInitLoadingPre() {
		if (GuardedAccess.getLoadMode() == 1)
			GuardedFieldReader.setLoadingStage(GuardedFieldReader.getLoadingState(),
					(byte) 6);
		else {
			GuardedFieldReader.setLoadingStage(GuardedFieldReader.getLoadingState(),
					(byte) 6);
		}
		GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 80);
	}


	public void skillEffect(DataInputStream dis)
			throws IOException {
				// Reads a skill effect: id, level, action, layer, vertical offset type, caster
				// kind, caster id, moving direction, multi-animation flag and target count. A
				// positive count adds a shared display position and type, then one kind byte and
				// one int id per target.
				short shtID = GuardedAccess.readShort(dis);
				short shtLevel = GuardedAccess.readShort(dis);
				
				byte bytRoleAction = GuardedFieldReader.readByte(dis); 
				byte bytLayer = GuardedFieldReader.readByte(dis); 
				byte bytDisplayPosYOffType = GuardedFieldReader.readByte(dis);
				byte bytUseObjectType = GuardedFieldReader.readByte(dis);
				
				int iRoleID = GuardedAccess.readInt(dis);
				byte bytRoleMovingDirection = GuardedFieldReader.readByte(dis);
				boolean blnSkillMultiAnimation = false;
				if(GuardedFieldReader.readByte(dis) == 1)blnSkillMultiAnimation = true;
				byte bytAimCount = GuardedFieldReader.readByte(dis);
				int[][] iAimArray = null;
				// Becomes true when no role key is registered and one of the target ids equals the
				// current player's id.
				boolean blnMainRoleUseSkill = false;
				
				if(bytAimCount>0){
					short shtDisplayPosX = GuardedAccess.readShort(dis);
					short shtDisplayPosY = GuardedAccess.readShort(dis);
					byte bytDisplayPosType = GuardedFieldReader.readByte(dis);
					// decode the label from the key table and write it with the display type to the debug frame
					DebugFrame frm = GuardedFieldReader.createFrame();
					short[] s=  readKeys();
					int k1 = toKey(GuardedAccess.keyA());
					int k2 = 0xdd25 ^ toKey(GuardedFieldReader.keyE());
					int k3 = 0x1ac9ed ^ toKey(GuardedFieldReader.keyF());
	
					GuardedAccessors2.setFrameText(frm,GuardedAccess.toText(GuardedAccessors2.appendValue(new StringBuffer(decodeA(s, k2, k3, 0x1ace94 ^ k1)),bytDisplayPosType)));
					// Each target row has six columns: 0 the kind, 1 the id, 2 and 3 the shared
					// display x and y, 4 the layer, fixed at 1, and 5 the display type.
					iAimArray = (int[][])GuardedAccessors.newArray(GuardedFieldReader.arrayClass()
							,new int[] { bytAimCount, 6 });
					for (byte bytTemp = 0; bytTemp < bytAimCount; bytTemp++) {
						iAimArray[bytTemp][0] = GuardedFieldReader.readByte(dis);
						iAimArray[bytTemp][1] = GuardedAccess.readInt(dis);
						if(GuardedFieldReader.indexOfKey(GuardedAccessors.roleHolder())==-1){
							// Compared against the current player's id for every target, so any
							// matching row sets the flag.
							if(iAimArray[bytTemp][1]==GuardedAccessors2.idOf(GuardedFieldReader.currentPlayer())){
								blnMainRoleUseSkill = true;
							}
						}
						iAimArray[bytTemp][2] = shtDisplayPosX;
						iAimArray[bytTemp][3] = shtDisplayPosY;
						iAimArray[bytTemp][4] = 1;
						iAimArray[bytTemp][5] = bytDisplayPosType;
					}		
					
				}
				ORole role = null;		
				// The caster is looked up by kind: 2 in the role map, 3 in the monster map and 4
				// in the pet map. Any other kind, or a missing map, leaves role null and skips the
				// caster animation.
				if (bytUseObjectType == 2 && GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())!=null) {
					role = (ORole)(GuardedAccessors.getRole(GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				} else if (bytUseObjectType == 3 && GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())!=null) {
					role = (ORole)(GuardedAccessors.getRole(GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				} else if (bytUseObjectType == 4 && GuardedAccessors.petMapOf(GuardedAccessors.roleHolder())!=null) {
					role =  (ORole)(GuardedAccessors.getRole(GuardedAccessors.petMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				}

				QSprite sprite = null;
				if((iAimArray!=null)&&(iAimArray[0]!=null)&&(iAimArray[0].length>2)){
					short shtRolePositionX = (short)iAimArray[0][1];
					byte bytSkillEffectType = (byte)iAimArray[0][0];
				}
				
				if (role!=null) {
					// When the current player is a target and no role key is registered, the
					// caster is recorded with putRole on the current player.
					if(GuardedFieldReader.indexOfKey(GuardedAccessors.roleHolder())==-1 && blnMainRoleUseSkill)GuardedAccessors.putRole(GuardedFieldReader.currentPlayer(),role);
					if (bytUseObjectType == 2) {
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = bytLayer;
						obj.bytDisplayPosYOffType = bytDisplayPosYOffType;
						obj.bytRoleAction = bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						// A player caster animates only when it is not the current player and has
						// a skill state.
						if(iRoleID!=GuardedAccessors2.idOf(GuardedFieldReader.currentPlayer())
								&& GuardedFieldReader.skillState((ORPlayer)role)!=null){
							// useSpriteFactory chooses between createSprite through the sprite
							// context and buildSprite; the caster's skill object and effect are
							// set only when a sprite comes back.
							if(GuardedAccess.useSpriteFactory()){
							sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
									, role, null, obj);
							}else{
								sprite = GuardedAccessors.buildSprite((ORPlayer) role, obj);
							}
							if (sprite!=null) {
								((ORPlayer) role).curSkillObj = obj;
								// A moving direction of 0 keeps the role's own direction.
								GuardedAccessors2.applyEffect(((ORPlayer) role),
										(byte) 4,((bytRoleMovingDirection==0)?GuardedAccess.getDirection((ORPlayer)role):bytRoleMovingDirection));
								
							}
						}
					} else if (bytUseObjectType == 3) {
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = bytLayer;
						obj.bytDisplayPosYOffType = bytDisplayPosYOffType;
						obj.bytRoleAction = bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						if(GuardedAccess.useSpriteFactory()){
						sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
								, role, null, obj);
						}else{
							sprite = GuardedAccessors.buildSprite((ORMonster) role, obj);
						}
						if (sprite!=null) {
							((ORMonster) role).curSkillObj = obj;
							GuardedAccessors2.applyEffect((ORMonster) role, (byte) 4
									,((bytRoleMovingDirection==0)?GuardedAccess.getDirection(role):bytRoleMovingDirection));
						}
					} else if (bytUseObjectType == 4) {
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = bytLayer;
						obj.bytDisplayPosYOffType = bytDisplayPosYOffType;
						obj.bytRoleAction = bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						if(GuardedAccess.useSpriteFactory()){
						sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
								, role, null, obj);
						}else{
							sprite = GuardedAccessors.buildSprite((PetObject) role, obj);
						}
						if (sprite!=null) {
							((PetObject) role).curSkillObj = obj;
							GuardedAccessors2.applyEffect((PetObject) role
									, (byte) 4,((bytRoleMovingDirection==0)?GuardedAccess.getDirection(role):bytRoleMovingDirection));
						}
					}					
				}	
				
				// With no targets only the caster part runs.
				if(iAimArray==null)return;
				
					for (int i = 0; i < iAimArray.length; i++) {
						ORole obj;
						// decode the labels from the key table and write the target's id and position to the debug frame
						DebugFrame frm = GuardedFieldReader.createFrame();
						short[] s=  readKeys();
						int k1 = toKey(GuardedFieldReader.keyG());
						int k2 = 0x1abf3a ^ toKey(GuardedAccessors.keyJ());
						int k3 = 0x1abae2 ^ toKey(GuardedFieldReader.keyH());
						StringBuffer s1 = GuardedAccessors2.appendValue(new StringBuffer(decodeB(s, k2, k3, 0x1ab69c ^ k1)),iAimArray[i][1]);
						s=  readKeys();
						k1 = toKey(GuardedFieldReader.keyI());
						k2 = 0x1abcd5 ^ toKey(GuardedAccess.keyB());
						k3 = 0x1aba8b ^ toKey(GuardedAccessors2.keyK());
						s1 = GuardedAccessors2.appendValue(GuardedFieldReader.appendTo(s1,decodeB(s, k2, k3, 0x1aaa73 ^ k1)),iAimArray[i][2]);	
						s=  readKeys();
						k1 = toKey(GuardedAccessors2.keyL());
						k2 = 0x1abbea ^ toKey(GuardedAccess.keyC());
						k3 = 0x1ac947 ^ toKey(GuardedAccess.keyD());
						GuardedAccessors2.setFrameText(frm,GuardedAccess.toText(GuardedAccessors2.appendValue(GuardedFieldReader.appendTo(s1,decodeA(s, k2, k3, 0x1acf54 ^ k1)),iAimArray[i][3])));
						// Targets of kind 2 are looked up among players and kind 3 among monsters;
						// other kinds are skipped. Each target found gets a skill object built
						// with flag 1, the row's layer and display type, and the caster passed as
						// the source.
						if(iAimArray[i][0]==2){
							if (GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())!=null) {
								obj =  (ORole) (GuardedAccessors.getRole(GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())
										, new Integer(iAimArray[i][1])));
								if (obj!=null) {
									// Multi-animation is turned off for target effects whatever
									// the caster's flag was.
									SkillObject skill = new SkillObject(shtID, shtLevel, (byte) 1);
									skill.byteLayer = (byte)iAimArray[i][4];
									skill.bytDisplayPosYOffType = (byte)iAimArray[i][5];
									skill.byteActive = (byte) 1;
									skill.byteSkillType = (byte) 1;
									skill.blnSkillMultiAnimation = false;
									if(GuardedAccess.useSpriteFactory()){
									sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
											, obj, role, skill);
									}else{
										sprite = GuardedAccessors.buildSprite((ORPlayer) obj, skill);
									}
									if (sprite!=null) {
										GuardedAccessors.applySkill(obj, skill, 1);
									}
								}
							}
						}else if(iAimArray[i][0]==3){
							if (GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())!=null) {
								obj =  (ORole) (GuardedAccessors.getRole(GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())
										, new Integer(iAimArray[i][1])));
								if (obj!=null) {
									SkillObject skill = new SkillObject(shtID, shtLevel, (byte) 1);
									skill.byteLayer = (byte)iAimArray[i][4];
									skill.bytDisplayPosYOffType = (byte)iAimArray[i][5];
									skill.byteActive = (byte) 1;
									skill.byteSkillType = (byte) 1;
									skill.blnSkillMultiAnimation = false;
									if(GuardedAccess.useSpriteFactory()){
									sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
											, obj, role, skill);
									}else{
										sprite = GuardedAccessors.buildSprite((ORMonster) obj, skill);
									}
									if (sprite!=null) {
										GuardedAccessors.applySkill(obj, skill, 1);
									}
								}
							}
						}
					}
				

	}

	/**
	 * Clears both flags; the run thread sees isRun at its next loop check, after the current parse
	 * and sleep finish.
	 */
	public void stopParse() {
		isParse = false;
		isRun = false;
	}



    public void updatePackageEquip(DataInputStream dis) throws IOException {
        // Reads a status byte and a result byte. Result 0 brings one slot id that is removed from
        // the map chosen by status: 10 the equip map, 58 the goods map, and 56 and 57 the package
        // map, only while the matching UI mode is open. Any other result brings a full package
        // record for statuses 10, 58, 56 and 57.
        byte status = GuardedFieldReader.readByte(dis);
        byte id;
        if (GuardedFieldReader.readByte(dis) == 0) {// 0==成功，其他参数代表错误信息
            id = GuardedFieldReader.readByte(dis);
            if (status == 10) {// 装备穿戴
                GuardedAccess.clearTwoRect(this);
                GuardedAccess.removeKey(GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                        new Integer(id));
                // 刷新Player显示的UI信息
                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                // 界面处在穿戴界面，服务器刷新数据
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    // The box is refreshed only while the UI is in mode 10.
                    GuardedAccess.refreshBox(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketValue(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 58) {
                GuardedAccess.clearTwoRect(this);
                GuardedAccess.removeKey(GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(id));
                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    GuardedAccess.refreshBox(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors.getGoodsValue(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 56) {// 装备卸下
                GuardedAccess.clearTwoRect(this);

                // For status 56 nothing is removed unless the UI is in mode 10; status 57 checks
                // for mode 58 instead.
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
                        GuardedAccess.removeKey(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(id));
                    }

                    GuardedAccess.refreshBox(GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 57) {// 物品卸下
                GuardedAccess.clearTwoRect(this);
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null)
                        GuardedAccess.removeKey(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(id));
                    GuardedAccess.refreshBox(GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
                }
            }
        } else {
            // With a nonzero result only statuses 10 and 58 read a package object here. Status 10
            // puts it into the equip map, 58 into the goods map (the pet's), as their result-0
            // branches above remove from those maps; writing both maps put an equipped item into
            // the bag as well.
            if (status == 10 || status == 58) {
                PackageObject PO = GuardedAccess.readMeEquipData(this, dis);
                GuardedAccess.clearTwoRect(this);
                // setValue is called for the id before putPackageObject stores the object below.
                // Keep this order.
                GuardedAccess.removeKey(status == 10 ? GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer())
                        : GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)));

                // An icon is requested only for the mode that is open, 10 or 58.
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    GameUI ui = GuardedAccessors.getGameUI();
                    short code = GuardedAccessors.getPackageCode(PO);
                    short[] buffer = newShortBuffer();
                    int key = toInt(GuardedAccess.getTargetCode());
                    GuardedAccess.loadPackageIcon(ui, code,
                            mixShorts(buffer, 0x1aae48 ^ toInt(GuardedAccess.getKeyB()),
                                    0x1ac9a3 ^ toInt(GuardedAccessors.getSecondCode()),
                                    0x1acaf2 ^ key));
                }
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    GameUI ui = GuardedAccessors.getGameUI();
                    short code = GuardedAccessors.getPackageCode(PO);
                    short[] buffer = newShortBuffer();
                    int key = toInt(GuardedAccessors.getFourthCode());
                    GuardedAccess.loadPackageIcon(ui, code,
                            scrambleShorts(buffer, 0xdd1b ^ toInt(GuardedAccessors2.getCodeB()),
                                    0x1ab2f8 ^ toInt(GuardedAccessors.getThirdCode()),
                                    0x1aa275 ^ key));
                }

                // Stored under the object's id in the map chosen by status, after the removal
                // above.
                GuardedFieldReader.putPackageObject(status == 10
                        ? GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer())
                        : GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)), PO);

                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                // The box refreshes only when the current packet's status is 0.
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)
                        && GuardedAccessors2
                                .getStatus(GuardedAccessors.getCurrentPacket()) == 0)
                    GuardedAccess.refreshBox(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketValue(GuardedAccessors.getCurrentPacket()));

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)
                        && GuardedAccessors2
                                .getStatus(GuardedAccessors.getCurrentPacket()) == 0)
                    GuardedAccess.refreshBox(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors.getGoodsValue(GuardedAccessors.getCurrentPacket()));
            } else if (status == 56 || status == 57) {
                // For 56 and 57 the record is always read, but applied only in mode 10 with packet
                // status 0; otherwise it is discarded. A missing package map is created first.
                PackageObject PO = GuardedAccess.readMeEquipData(this, dis);
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    if (GuardedAccessors.statusOf(GuardedAccessors
                            .rawStatusOf(GuardedAccessors.getCurrentPacket())) == 0) {
                        if (GuardedAccessors2.getHPackage(
                                GuardedAccessors.getPlayer()) == null) {
                            GuardedAccessors.getPlayer().hPackage = new Hashtable();
                        }
                        GuardedAccess.clearTwoRect(this);
                        GuardedAccess.removeKey(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(GuardedAccess.getObjectId(PO)));
                        GameUI ui = GuardedAccessors.getGameUI();
                        short code = GuardedAccessors.getPackageCode(PO);
                        short[] buffer = newShortBuffer();
                        int key = toInt(GuardedAccessors.getFirstCode());
                        GuardedAccess.loadPackageIcon(ui, code,
                                encodeShorts(buffer, 0x1ab31b ^ toInt(GuardedAccess.getKeyA()),
                                        0x1aaf9f ^ toInt(GuardedAccessors2.getCodeA()),
                                        0x1ac343 ^ key));
                        GuardedFieldReader.putPackageObject(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(GuardedAccess.getObjectId(PO)), PO);
                        GuardedAccess.refreshBox(
                                GuardedAccessors.getCurrentPacket(),
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                GuardedAccessors2
                                        .getPacketIndex(GuardedAccessors.getCurrentPacket()));// 服务器刷新数据
                    }
                }
            }
        }
        // Runs after every branch, including statuses that matched none of them.
        GuardedFieldReader
                .finishPacket(GuardedAccessors2.getPlayerKey(GuardedAccessors.getPlayer()));
    }

    public void updatePackageGoods(DataInputStream dis) throws IOException {
        // Field order is fixed: tab, slot, then a short amount. The slot value is also used as
        // the map key below.
        byte tab = GuardedFieldReader.readByte(dis);
        byte slot = GuardedFieldReader.readByte(dis);
        short amount = GuardedAccess.readShort(dis);
        boolean match = false;
        boolean marketHit = false;
        // Tabs other than the four handled leave both flags false, and nothing changes.
        if (tab == Macro.MENU_PROP_LEECHDOM) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), Macro.MENU_PROP_LEECHDOM);
        } else if (tab == Macro.MENU_PROP_STUFF) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), Macro.MENU_PROP_STUFF);
        } else if (tab == Macro.MENU_PROP_TASKPROP) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), Macro.MENU_PROP_TASKPROP);
        } else if (tab == Macro.MENU_PROP_PECULIAR) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), Macro.MENU_PROP_PECULIAR);
            // For tab 39, an existing hPackage is enough to apply the update even when the UI is
            // not in mode 39. The refresh at the end still needs the mode to match.
            if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
                marketHit = true;
            }
        }

        if ((match || marketHit)
                && GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
            // An amount of 0 removes the slot, and a package map left empty is replaced by null.
            if (amount == 0) {
                GuardedAccess.clearTwoRect(this);
                GuardedAccess.removeKey(GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        new Integer(slot));
                if (GuardedFieldReader
                        .isEmptyMap(GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()))) {
                    GuardedAccessors.getPlayer().hPackage = null;
                }
            } else {
                // A non-zero amount only updates a slot already present; no new slot is created.
                if (GuardedAccessors2.hasKey(
                        GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        new Integer(slot))) {
                    ((PackageObject) GuardedAccessors.getFromMap(
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            new Integer(slot))).shtPOnum = amount;
                }
            }
            // The box refreshes only when the UI mode matches the tab.
            if (match) {
                GuardedAccess.refreshBox(GuardedAccessors.getCurrentPacket(),
                        GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
            }
        }
    }

    /**
     *
     * @param ids 技能ID数组
     * @param times cd时间数组
     */
    //把技能CD信息更新到SkillObject中
    public void updateSkillCD(int ids[], int times[]) {
        // ids and times are parallel arrays. times must be at least as long as ids, or times[m]
        // throws ArrayIndexOutOfBoundsException. Ids with no matching skill are ignored.
        for (int m = 0; m < ids.length; m++) {
            // Each id updates only the first skill with that id, then moves on to the next id.
            // Example: a new maximum of 3000 with a current time of 5000 clips the current time to
            // 3000; a current time of 2000 is kept. times are stored as given, without the
            // seconds-to-milliseconds scaling that readActiveSkillData applies.
            for (int n = 0; n < GuardedFieldReader.sizeOf(GuardedAccessors.getSkillList(GuardedAccessors.getPlayer())); n++) {
                SkillObject so = (SkillObject) GuardedAccess
                        .getItemAt(GuardedAccessors.getSkillList(GuardedAccessors.getPlayer()), n);
                if (ids[m] == GuardedAccessors.getSkillId(so)) {
                    so.intCDTimeMax = times[m];
                    if (GuardedFieldReader.getCDTime(so) > GuardedAccess.getCDTimeMax(so)) {
                        so.intCDTime = GuardedAccess.getCDTimeMax(so);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The unchecked cast lets a checked exception be thrown without declaring it. The
     * RuntimeException return type allows callers to write "throw rethrow(e)" so the compiler
     * sees the path end. In practice this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
