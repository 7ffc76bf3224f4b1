package network;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import model.ONpc;
import model.ORPlayer;
import model.PackageObject;
import model.SkillObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * 网络接收消息处理
 */
public class NetParse implements Runnable{

    /**
* 读取仓库信息,结构见包对象
     */
    public PackageObject readNpcDepotData(DataInputStream i)throws IOException{
            PackageObject po=new PackageObject();
            // Every read below must follow the server's field order exactly, because each call
            // consumes bytes and any reordering shifts every later field in the stream.
            po.intPOindex=GuardedFieldReader.readByte(i);
            po.intId=GuardedAccess.readInt(i);
            po.shtIcon=GuardedAccess.readShort(i);
            po.shtLevel=GuardedAccess.readShort(i);
            po.strName=GuardedAccessors.readString(i);
            //获取物品操作类型
            int i_GetType=GuardedFieldReader.readByte(i);
            //如果是装备
            if(i_GetType==2){
                GuardedFieldReader.readPOAttributes(this, i, po);
                po.bytIsBind=GuardedFieldReader.readByte(i);//是否绑定
                po.bytSeal=GuardedFieldReader.readByte(i);//是否封印
                po.shtStamina=GuardedAccess.readShort(i);
            }else{
                // Quality must be read before the colour lookup on the next line, because the
                // colour index is derived from this object.
                po.bytQuality=GuardedFieldReader.readByte(i);
                po.intColor=GuardedAccess.getQualityColors()[GuardedAccess.getColorIndex(po)];
                po.strInfo=GuardedAccessors.readString(i);
            }
            // The count is read after either branch, so it sits at the same place at the end of
            // both layouts.
            po.shtPOnum=GuardedAccess.readShort(i);
            po.bytOperation=1;//修改操作
            return po;
    }

    /**
     *  读取仓库装备部分
     */
    public PackageObject readNpcEquipData(DataInputStream i)throws IOException{
        PackageObject o=new PackageObject();
        o.intPOindex=GuardedFieldReader.readByte(i);
        o.intId=GuardedAccess.readInt(i);
        o.shtIcon=GuardedAccess.readShort(i);
        o.strName=GuardedAccessors.readString(i);
        GuardedFieldReader.readPOAttributes(this, i, o);
        o.bytIsBind=GuardedFieldReader.readByte(i);//是否绑定
        o.bytSeal=GuardedFieldReader.readByte(i);//是否封印
        o.shtStamina=GuardedAccess.readShort(i);
        o.shtPOnum=GuardedAccess.readShort(i);
        o.bytPOnumMax=GuardedFieldReader.readByte(i);
        o.intPrice=GuardedAccess.readInt(i);
        // The auction price is derived from the object only after the price and every other field
        // have been read.
        o.intPaiMaiPrice=GuardedAccessors.calcPaiMaiPrice(o);
        return o;
    }

    /**
     * 处理相关商店信息
     */
    public PackageObject readNpcGoodsData(DataInputStream i)throws IOException{
        PackageObject o=new PackageObject();
        o.intPOindex=GuardedFieldReader.readByte(i);
        int id=GuardedAccess.readInt(i);
        o.intId=id;
        o.shtIcon=GuardedAccess.readShort(i);
        o.strName=GuardedAccessors.readString(i);
        o.bytQuality=GuardedFieldReader.readByte(i);
        // Quality is already set at this point, so the colour index is taken from the value just
        // read.
        o.intColor=GuardedAccess.getQualityColors()[GuardedAccess.getColorIndex(o)];
        o.shtPOnum=GuardedAccess.readShort(i);
        o.intPrice=GuardedAccess.readInt(i);
        o.shtLevel=GuardedAccess.readShort(i);
        o.bytPOnumMax=GuardedFieldReader.readByte(i);
        //转到包裹索引
        o.bytBagPlace=GuardedAccessors.calcBagPlace(o);
        o.strInfo=GuardedAccessors.readString(i);
        return o;
    }

    /**
     * 读取其他(非持有)信息
     */
    public void readOtherData(DataInputStream i) throws java.io.IOException {
        //--------------数据同步的处理-------------------
        short OtherNumber = GuardedAccess.readShort(i);
        // A zero or negative count skips the loop and reads nothing more for this section.
        if (OtherNumber > 0) {
            for (short n = 0; n < OtherNumber; n++) {
                GuardedAccessors.readOtherRole(this, i, true);
            }
        }
        // These two requests only send data and read nothing from the stream, so the trade record
        // section still starts at the next byte.
        if (GuardedAccess.needsRefresh()) {
            GuardedAccess.sendRequest(GuardedFieldReader.getBagList(), (byte)1);
        }
        if (GuardedAccess.hasPendingAction()) {
            GuardedAccess.sendRequest(GuardedFieldReader.getBagList(), (byte)2);
        }
        //--------------------交易记录------------------
        int allRecords = GuardedFieldReader.readByte(i);
        if (allRecords > 0) {
            for (int n = 0; n < allRecords; n++) {
                short itemId1 = GuardedAccess.readShort(i);
                short itemNum1 = GuardedAccess.readShort(i);
                int RecoverL = GuardedFieldReader.readByte(i);
                short itemId2 = GuardedAccess.readShort(i);
                int itemNum2 = GuardedFieldReader.readByte(i);
                // Each record is stored as six shorts: first item id, first count, a fixed 0, the
                // one-byte value, second item id and the one-byte second count.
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
        short NPCNumber = GuardedAccess.readShort(i);
        if (NPCNumber > 0) {
            // The table is sized for the NPC count before any NPC record is read into it.
            GuardedAccessors.prepareTable(GuardedFieldReader.getRoleTable(), NPCNumber);
            for (short nn = 0; nn < NPCNumber; nn++) {
                GuardedAccessors2.readNpcRecord(this, i, nn);
            }
            /**
             * 同步Npc信息
             */
            if (GuardedFieldReader.isEnabled() && GuardedFieldReader.getTable(GuardedAccessors.getInstance()) != null && !GuardedFieldReader.isEmpty(GuardedFieldReader.getTable(
                    GuardedAccessors.getInstance()))) {
                for (Enumeration eRoleList = GuardedAccessors2.getElements(GuardedFieldReader.getTable(
                        GuardedAccessors.getInstance())); GuardedAccessors2.hasMoreElements(eRoleList);) {
                    ONpc tempRole = (ONpc) GuardedAccessors2.nextElement(eRoleList);
                    if (GuardedFieldReader.isEnabled()) {
                        if (tempRole != null) {
                            GuardedAccessors2.addEntry(GuardedAccess.getEntryTable(), GuardedAccessors2.getNpcId(tempRole));
                        }
                    }
                }

            }
        }
        //-----------------------更新npc交易信息------------------
        int allRecords2 = GuardedFieldReader.readByte(i);
        if (allRecords2 > 0) {
            for (int n = 0; n < allRecords2; n++) {
                short itemId1 = GuardedAccess.readShort(i);
                short itemNum1 = GuardedAccess.readShort(i);
                int RecoverL = GuardedFieldReader.readByte(i);
                short itemId2 = GuardedAccess.readShort(i);
                int itemNum2 = GuardedFieldReader.readByte(i);

                // This second list uses the same six-short layout as the first, but it updates
                // existing records instead of adding new ones.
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
        short MonsterNumber = GuardedAccess.readShort(i);
        if (MonsterNumber > 0) {
            // The monster table is replaced only when the count is positive; otherwise the
            // previous table stays in place.
            GuardedAccessors.getInstance().htRoleMonster = new Hashtable(MonsterNumber);
            for (short n_0 = 0; n_0 < MonsterNumber; n_0++) {
                GuardedAccess.readRoleMonster(this, i, true);
            }

        }
    }

    /**
     * 统一处理包裹消息
     */
    public Hashtable readPackageData(DataInputStream i, byte type,boolean b) throws java.io.IOException {
          Hashtable hashtable=null;
        //获取包裹容量
        int po_number = GuardedFieldReader.readByte(i);
        //如果包裹容量为0
        if (po_number == 0) {
            // An empty package gives null rather than an empty table, so callers must check for
            // null.
            return null;
        }
        // A type outside 1 to 7 returns this empty table without reading the item bytes that
        // follow.
        hashtable = new Hashtable(po_number);
        //获取玩家背包信息
        if (type == 1) {
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readPackageObject(this, i);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 2) {

            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccessors2.readPackageItem(this, i);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }
          
        } else if (type == 3) {//玩家的装备列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readRoleItem(this, i, true);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 4) {//npc的装备列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readNpcPackage(this, i);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 5) {
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccessors2.readNpcDepotItem(this, i);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 6) { //玩家怪物列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                // Types 6 and 7 use the same reader and differ only in the boolean flag.
                PackageObject o = GuardedAccess.readMonsterItem(this, i, true);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        } else if (type == 7) { //怪物分解合成列表
            for (int n_0 = 0; n_0 < po_number; n_0++) {
                PackageObject o = GuardedAccess.readMonsterItem(this, i,false);
                GuardedFieldReader.putObject(hashtable, new Integer(GuardedAccess.getKey(o)), o);
            }

        }

        return hashtable;
    }

    /**
     * 处理伙伴信息
     */
    public ORPlayer readPartnerDate(DataInputStream i, byte parterI_index)
            throws IOException {
        ORPlayer role = new ORPlayer();
        role.PARTNER_relation = parterI_index;
        role.strNickName = GuardedAccessors.readString(i);
        role.shtLevel = GuardedAccess.readShort(i);
        role.bytIsMale = GuardedFieldReader.readByte(i);
        role.bytCountry = GuardedFieldReader.readByte(i);
        role.bytOccupation = GuardedFieldReader.readByte(i);
        role.strConsortia = GuardedAccessors.readString(i);
        role.PARTNER_loves_value = GuardedAccess.readInt(i);
        role.PARTNER_loves_days = GuardedAccess.readInt(i);//持久日数
        role.PARTNER_loves_ranking = GuardedAccess.readInt(i);
        role.PARTNER_loves_Lv = GuardedAccessors.readString(i);

        // The partner is set up and added to the list before its equipment fields are read, so the
        // list already holds it while it is still being filled.
        GuardedAccess.setPartnerAttr(role, (byte)10, (byte)10);
        GuardedAccessors.addPartner(GuardedAccessors.getPartnerList(), role);
        //----------------------装备部分-----------------  
        role.shtEquipRealLevel = GuardedAccess.readShort(i);
        short realMinEquip = GuardedAccess.readShort(i);
        short realMaxEquip = GuardedAccess.readShort(i);
        // This byte is read only to keep the stream aligned, and its value is discarded; the same
        // applies to the lone reads further down.
        GuardedFieldReader.readByte(i);
        GuardedAccessors.setRealLevel(role, 2, realMinEquip, realMaxEquip);
        short realMinMount = GuardedAccess.readShort(i);
        short realMaxMount = GuardedAccess.readShort(i);
        GuardedFieldReader.readByte(i);
        GuardedAccessors.setRealLevel(role, -1, realMinMount, realMaxMount);
        // The weapon block is present only when this flag byte is 1.
        if (GuardedFieldReader.readByte(i) == 1) {
            role.shtWeaponRealLevel = GuardedAccess.readShort(i);
            short realMinWeapon = GuardedAccess.readShort(i);
            short realMaxWeapon = GuardedAccess.readShort(i);
            GuardedFieldReader.readByte(i);
            GuardedAccessors.setRealLevel(role, 4, realMinWeapon, realMaxWeapon);
            // Java evaluates arguments from left to right, so the first short read is passed as
            // the minimum and the second as the maximum.
            GuardedAccessors.setRealLevel(role, 8, GuardedAccess.readShort(i), GuardedAccess.readShort(i));
            int weaponPartLevel = GuardedAccess.convertWeaponPart(GuardedAccess.readShort(i));
            role.bytWeaponPart = (byte) weaponPartLevel;
        } else {
            // Without weapon data, the weapon level range is marked as -1 to -1.
            GuardedAccessors.setRealLevel(role, 4, (short) -1, (short) -1);
        }

        // The load flag is set only after every field has been read without an IOException.
        GuardedAccessors.getInstance().IfLoad = true;
        return role;
    }

    /**
    * 读被动技能信息
    */
    public void readPassiveSkillData(DataInputStream i)
            throws IOException {
        SkillObject so = new SkillObject();//添加信息
        so.blnPassivity = true;
        so.intId = GuardedAccess.readInt(i);
        so.strName = GuardedAccessors.readString(i);
        so.bytLv = GuardedFieldReader.readByte(i);
        so.bytRank = GuardedFieldReader.readByte(i);
        so.shtIcon = GuardedAccess.readShort(i);
        so.strInfo = GuardedAccessors.readString(i);
        // The next-level text is sent only when this flag byte is 1; otherwise an empty value is
        // stored, so the field is never left unset.
        if (GuardedFieldReader.readByte(i) == 1) {
            so.strNextInfo = GuardedAccessors.readString(i);
        } else {
            so.strNextInfo = GuardedAccessors2.emptyString();
        }

        so.bytNeedPoints = GuardedAccess.readShort(i);
        so.intNeedMoney = GuardedAccess.readInt(i);
        so.bytCorrOcc = GuardedFieldReader.readByte(i);
        // The key is registered in the skill list before the skill object is added to its
        // category.
        GuardedAccess.putSkill(GuardedFieldReader.getSkillList(),
                GuardedFieldReader.getSkillKey(so));
        GuardedAccess.addSkill(GuardedAccessors2.getSkillCategories(
                GuardedAccessors.getInstance()), so);
    }

   
}
