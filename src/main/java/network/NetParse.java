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

public class NetParse implements Runnable {

    private static NetParse np;
    private static NetParse2 np2;
    private static NetParse3 np3;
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

    private Vector packetNet;// 解析中心用于数据的缓存
    int _MaxTemp = 511;

    private boolean isParse;

    public int intPSessionId;

    private boolean isRun;

    public static NetParse getNetParse() {
        return GuardedAccessors2.getGuardState() <= 0 ? NetParse.np : null;
    }

    public static short[] getEncodedTable() {
        // Needs a strictly negative guard state, so at state 0 this is null while getNetParse
        // still returns the instance.
        return GuardedAccessors2.getGuardState() < 0 ? NetParse.encodedTable : null;
    }

    public static NetParse2 getNetParse2() {
        return GuardedAccessors2.getGuardState() <= 0 ? NetParse.np2 : null;
    }

    public static NetParse3 getNetParse3() {
        // Unlike the other getters, np3 is returned only when the guard state is positive.
        return GuardedAccess.getGuardState() > 0 ? NetParse.np3 : null;
    }

    public static NetParse getInstance() {
        return NetParse.getNetParse();
    }

    public NetParse() {
        // The static instances and fields are set before the thread is handed off. Constructing
        // again replaces all three statics.
        NetParse.np = this;// 给静态变量赋值
        NetParse.np2 = new NetParse2();
        NetParse.np3 = new NetParse3();
        // Initial capacity 2, grows by one slot at a time.
        packetNet = new Vector(2, 1);
        isParse = false;
        isRun = true;

        GuardedAccessors.startThread(new Thread(this));
    }

    // 得到优先级
    private int getPriority(int isyou, int teamStatus, int index) {
        int priorty = 0;

        // Mask 511 keeps 9 bits: self flag at bit 8, team status at bits 6-7, index at bits 0-5.
        // Example: isyou 1, status 3, index 5 gives 256 + 192 + 5 = 453. A status above 3 or an
        // index above 63 spills into the neighbouring field. When the guard state is positive the
        // mask is 0 and every priority is 0.
        priorty = (isyou << 8) & NetParse.getMaxTemp(this);
        priorty += (teamStatus << 6) & NetParse.getMaxTemp(this);
        priorty += NetParse.getMaxTemp(this) & index;

        return priorty;
    }

    /**
     * 获取元素的位置，没有找到时返回-1
     */
    private int hasData(String[] array, String element) {
        int result = -1;

        // Returns the first matching index only.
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
        isParse = true;
        //解析主包  取出主包包头的各项目

        byte[] packetData = (byte[]) GuardedAccess.elementAt(NetParse.getPacketNet(this), 0);
        // The packet leaves the queue before it is read, so a packet that fails is not parsed
        // again. The queue must not be empty here. An exception before the try leaves isParse
        // true.
        GuardedFieldReader.removeElementAt(NetParse.getPacketNet(this), 0);
        DataInputStream ds = new DataInputStream(new ByteArrayInputStream(
                packetData));

        try {
            byte subPacketCount = 0;// 子包的个数

            // Main header: one skipped byte, int session id, byte sub-packet count, then per
            // sub-packet an unsigned short length and its bytes.
            GuardedFieldReader.readByte(ds);

            // 服务器的Session id

            intPSessionId = GuardedAccess.readInt(ds);

            // 子包的个数
            subPacketCount = GuardedFieldReader.readByte(ds);
            // 开始读取各个小包
            for (int index = 0; index < subPacketCount; index++) {
                // 子包长度
                int shortByte = 0;
                try {
                    // Masked to an unsigned length, 0 to 65535. If this read fails, the length
                    // stays 0 and an empty array is dispatched.
                    shortByte = GuardedAccess.readShort(ds) & 0xffff;
                } catch (Exception e) {
                    GuardedAccess.logException(e);
                }
                // Each sub-packet has its own try, so one failure is logged without dropping the
                // rest of the loop.
                try {

                    byte[] packetInfo = new byte[shortByte];
                    GuardedAccessors.readFully(ds, packetInfo);//流中接受一个子包（已经包括了子包头）
                    // 交给parsePacket解析
                    NetParse.dispatchPacket(this, packetInfo);
                } catch (Exception e) {
                    GuardedAccess.logException(e);
                }
            }
        } catch (Exception e) {
            GuardedAccess.logException(e);

        }
        isParse = false;
    }

    /**
     * 解析单个子包，从包头读出端口号；端口号不在已知列表中时重置状态
     *
     * @param packetInfo 子包数据（包括子包头）
     */
    private void parsePacket(byte[] packetInfo) {
        short shortPort = -1;

        try {
            shortPort = GuardedAccess.parseShort(NetParse.getNetParse2(), packetInfo);
            shortPort = GuardedAccessors2.parseShortWith(NetParse.getNetParse3(), packetInfo);
        } catch (Exception e) {
            GuardedAccess.logException(e);
        } finally {
            // If parsing throws, shortPort keeps its last assigned value, -1 when nothing was
            // read. Any port outside this list, -1 included, sets the session holder status to
            // false.
            if (shortPort != 11545 && shortPort != 11544 && shortPort != 1032 && shortPort != 2048 && shortPort != 11569 && shortPort != 7681 && shortPort != 7186 && shortPort != 7189 && shortPort != 751) {
                GuardedAccessors2.setStatus(GuardedAccessors.getSessionHolder(), false);
            }
        }
    }

    /**
     * @return the isRun
     */
    public static boolean isRunning(Object instance) {
        // Each static wrapper runs its call only when its guard check passes, and otherwise
        // returns null, 0 or false or does nothing.
        return StringDecoder.getDecodeState() > 0 ? ((NetParse) instance).isRun : false;
    }

    public static String decodeWithFieldReader(Object table, int i, int i1, int i2) {
        return GuardedFieldReader.getGuardState() <= 0 ? GuardedFieldReader.decode((short[]) table, i, i1, i2) : null;
    }

    public static int getMaxTemp(Object instance) {
        return GuardedAccessors2.getGuardState() <= 0 ? ((NetParse) instance)._MaxTemp : 0;
    }

    public static Vector getPacketNet(Object instance) {
        return GuardedFieldReader.getGuardState() < 0 ? ((NetParse) instance).packetNet : null;
    }

    public static void createMaterialImg(Object map, Object image) {
        if (GuardedAccess.getGuardState() > 0) {
            ((Map) map).creatMaterialImg((Image) image);
        }
    }

    public static void runParse(Object instance) {
        if (GuardedAccessors2.getGuardState() <= 0) {
            ((NetParse) instance).parse();
        }
    }

    public static int computePriority(Object instance, int isyou, int teamStatus, int index) {
        return GuardedFieldReader.getGuardState() < 0 ? ((NetParse) instance).getPriority(isyou, teamStatus, index) : 0;
    }

    public static boolean isParsing(Object instance) {
        return GuardedAccessors2.getGuardState() < 0 ? ((NetParse) instance).isParse : false;
    }

    public static int getCount(Object o) {
        return GuardedAccessors2.getGuardState() <= 0 ? StringDecoder.getCount(o) : 0;
    }

    public static String decodeWithAccessors2(Object table, int i, int i1, int i2) {
        return StringDecoder.getDecodeState() > 0 ? GuardedAccessors2.decode((short[]) table, i, i1, i2) : null;
    }

    public static int findData(Object instance, Object array, Object element) {
        return GuardedAccess.getGuardState() >= 0 ? ((NetParse) instance).hasData((String[]) array, (String) element) : 0;
    }

    public static String decodeWithAccessors(Object table, int i, int i1, int i2) {
        return StringDecoder.getDecodeState() > 0 ? GuardedAccessors.decode((short[]) table, i, i1, i2) : null;
    }

    public static String decodeWithAccess(Object table, int i, int i1, int i2) {
        return GuardedFieldReader.getGuardState() <= 0 ? GuardedAccess.decode((short[]) table, i, i1, i2) : null;
    }

    public static void dispatchPacket(Object instance, Object packetInfo) {
        if (GuardedAccessors2.getGuardState() <= 0) {
            ((NetParse) instance).parsePacket((byte[]) packetInfo);
        }
    }

    public static Image createImage(Object name, Object path) {
        return GuardedAccessors2.getGuardState() <= 0 ? ImageManager.CreateImage((String) name, (String) path) : null;
    }

    // 统计两个阵营的人数
    public void MasterPlayerList(Vector vector) {
        Enumeration enumeration = GuardedAccess.elements(vector);
        Param.bytChatSubMasterNumCount = null;
        // A fresh zeroed array on each call, so counts are not cumulative. Camps other than 1 and
        // 2 are not counted. Byte counts wrap past 127.
        Param.bytChatSubMasterNumCount = new byte[2];
        while (GuardedAccessors2.hasMoreElements(enumeration)) {
            TeamObject object = (TeamObject) GuardedAccessors2.nextElement(enumeration);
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
        // Each status-3 member moves to index 0, and the members before it shift right by one, so
        // none is skipped. Example: [A(3), B, C(3)] becomes [C, A, B], with the status-3 members
        // in reverse order.
        for (int i = 0; i < GuardedFieldReader.size(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager())); i++) {
            TeamObject object = (TeamObject) GuardedAccess.elementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), i);
            if (GuardedAccess.getTeamStatus(object) == 3) {
                GuardedFieldReader.removeElementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), i);
                GuardedAccess.insertElementAt(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()), object, 0);
            }
        }
        GuardedFieldReader.updateTeam(GuardedAccessors.getTeamView());
    }

    // 统计队伍中两个阵营的人数
    public void TeamPlayerChange() {
        Enumeration enumeration = GuardedAccess.elements(GuardedFieldReader.getTeamMembers(GuardedAccessors.getTeamManager()));
        Param.bytChatSubTeamNumCount = null;
        // Same rules as MasterPlayerList, but for the team members: reset each call, only camps 1
        // and 2, byte counts.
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
        int isyou;
        if (GuardedAccessors2.isSelf(object)) {
            isyou = 1;
        } else {
            isyou = 0;
        }
        // With computePriority returning 0, no entry is strictly lower, so the object is appended.
        object.priority = NetParse.computePriority(this, isyou, GuardedAccess.getTeamStatus(object),
                GuardedFieldReader.getTeamIndex(object));
        int size = GuardedFieldReader.size(vector);
        // Only the first entry with the same player id is removed, and size is re-read so the
        // insert loop sees the shorter vector.
        for (int i = 0; i < size; i++) {
            TeamObject other = (TeamObject) GuardedAccess.elementAt(vector, i);
            if (GuardedAccessors2.getPlayerId(object) == GuardedAccessors2.getPlayerId(other)) {
                GuardedFieldReader.removeElementAt(vector, i);
                size = GuardedFieldReader.size(vector);
                break;
            }
        }
        if (size != 0) {
            // Inserted before the first entry with strictly lower priority, so equal priorities
            // keep arrival order. Example: [453, 192, 5] plus 192 gives [453, 192, 192, 5]. When
            // no entry is lower, it goes to the end.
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
        GuardedAccess.addElement(vector, object);
    }

}
