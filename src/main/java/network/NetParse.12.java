package network;

import face.GameUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.PackageObject;
import model.SkillObject;
import storage.GuardedAccess;

/**
 * Handles inventory, equipment and skill-cooldown messages read from a DataInputStream and applies
 * them to the player's maps and the game UI.
 */
public class NetParse implements Runnable {
    public void updatePackageEquip(DataInputStream dis) throws IOException {
        // Field order is fixed: status byte, then result byte, then either an id byte (result 0)
        // or a package object. Reading out of order desynchronises the rest of the stream.
        byte status = GuardedFieldReader.readByte(dis);
        byte id;
        if (GuardedFieldReader.readByte(dis) == 0) {// 0==成功，其他参数代表错误信息
            id = GuardedFieldReader.readByte(dis);
            if (status == 10) {// 装备穿戴
                GuardedAccess.beginPacket(this);
                GuardedAccess.setValue(GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                        new Integer(id));
                // 刷新Player显示的UI信息
                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                // 界面处在穿戴界面，服务器刷新数据
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    GuardedAccess.sendPacket(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketValue(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 58) {
                GuardedAccess.beginPacket(this);
                GuardedAccess.setValue(GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(id));
                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    GuardedAccess.sendPacket(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors.getGoodsValue(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 56) {// 装备卸下
                GuardedAccess.beginPacket(this);

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    // hPackage may be null. In that case the id is not applied to it.
                    if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
                        GuardedAccess.setValue(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(id));
                    }

                    GuardedAccess.sendPacket(GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
                }
            } else if (status == 57) {// 物品卸下
                GuardedAccess.beginPacket(this);
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null)
                        GuardedAccess.setValue(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(id));
                    GuardedAccess.sendPacket(GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
                }
            }
        } else {
            // With a nonzero result only statuses 10 and 58 read a package object here, and both
            // write the same object into the equip map and the goods map under one id.
            if (status == 10 || status == 58) {
                PackageObject PO = GuardedAccess.readPackageObject(this, dis);
                GuardedAccess.beginPacket(this);
                // setValue is called on both maps for the id before putPackageObject stores the
                // object below. Keep this order.
                GuardedAccess.setValue(GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)));
                GuardedAccess.setValue(GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)));

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    GameUI ui = GuardedAccessors.getGameUI();
                    short code = GuardedAccessors.getPackageCode(PO);
                    short[] buffer = newShortBuffer();
                    int key = toInt(GuardedAccess.getTargetCode());
                    GuardedAccess.sendShortUpdate(ui, code,
                            mixShorts(buffer, 0x1aae48 ^ toInt(GuardedAccess.getKeyB()),
                                    0x1ac9a3 ^ toInt(GuardedAccessors.getSecondCode()),
                                    0x1acaf2 ^ key));
                }
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)) {
                    GameUI ui = GuardedAccessors.getGameUI();
                    short code = GuardedAccessors.getPackageCode(PO);
                    short[] buffer = newShortBuffer();
                    int key = toInt(GuardedAccessors.getFourthCode());
                    GuardedAccess.sendShortUpdate(ui, code,
                            scrambleShorts(buffer, 0xdd1b ^ toInt(GuardedAccessors2.getCodeB()),
                                    0x1ab2f8 ^ toInt(GuardedAccessors.getThirdCode()),
                                    0x1aa275 ^ key));
                }

                GuardedFieldReader.putPackageObject(
                        GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)), PO);
                GuardedFieldReader.putPackageObject(
                        GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                        new Integer(GuardedAccess.getObjectId(PO)), PO);

                GuardedAccessors.refreshUI(GuardedAccessors.getGameUI());

                // The server refresh is sent only while the current packet's status is 0. Status
                // 58 below follows the same rule.
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)
                        && GuardedAccessors2
                                .getStatus(GuardedAccessors.getCurrentPacket()) == 0)
                    GuardedAccess.sendPacket(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getEquipMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors2.getPacketValue(GuardedAccessors.getCurrentPacket()));

                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 58)
                        && GuardedAccessors2
                                .getStatus(GuardedAccessors.getCurrentPacket()) == 0)
                    GuardedAccess.sendPacket(
                            GuardedAccessors.getCurrentPacket(),
                            GuardedAccessors.getGoodsMap(GuardedAccessors.getPlayer()),
                            GuardedAccessors.getGoodsValue(GuardedAccessors.getCurrentPacket()));
            } else if (status == 56 || status == 57) {
                // The object is read before any mode check, so the stream always advances past it,
                // even when the UI is not in mode 10 and nothing else happens.
                PackageObject PO = GuardedAccess.readPackageObject(this, dis);
                if (GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 10)) {
                    if (GuardedAccessors.statusOf(GuardedAccessors
                            .rawStatusOf(GuardedAccessors.getCurrentPacket())) == 0) {
                        if (GuardedAccessors2.getHPackage(
                                GuardedAccessors.getPlayer()) == null) {
                            // hPackage can be null here. It is created on demand so that the
                            // setValue and put calls below have a map.
                            GuardedAccessors.getPlayer().hPackage = new Hashtable<>();
                        }
                        GuardedAccess.beginPacket(this);
                        GuardedAccess.setValue(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(GuardedAccess.getObjectId(PO)));
                        GameUI ui = GuardedAccessors.getGameUI();
                        short code = GuardedAccessors.getPackageCode(PO);
                        short[] buffer = newShortBuffer();
                        int key = toInt(GuardedAccessors.getFirstCode());
                        GuardedAccess.sendShortUpdate(ui, code,
                                encodeShorts(buffer, 0x1ab31b ^ toInt(GuardedAccess.getKeyA()),
                                        0x1aaf9f ^ toInt(GuardedAccessors2.getCodeA()),
                                        0x1ac343 ^ key));
                        GuardedFieldReader.putPackageObject(
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                new Integer(GuardedAccess.getObjectId(PO)), PO);
                        GuardedAccess.sendPacket(
                                GuardedAccessors.getCurrentPacket(),
                                GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                                GuardedAccessors2
                                        .getPacketIndex(GuardedAccessors.getCurrentPacket()));// 服务器刷新数据
                    }
                }
            }
        }
        // Runs after every status, including unrecognised ones. It is skipped only if a read
        // throws IOException.
        GuardedFieldReader
                .finishPacket(GuardedAccessors2.getPlayerKey(GuardedAccessors.getPlayer()));
    }

    public void updatePackageGoods(DataInputStream dis) throws IOException {
        // Field order is fixed: id, status, then a short amount. The status value is also used as
        // the map key below.
        byte id = GuardedFieldReader.readByte(dis);
        byte status = GuardedFieldReader.readByte(dis);
        short amount = GuardedAccess.readShort(dis);
        boolean match = false;
        boolean marketHit = false;
        if (id == 36) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 36);
        } else if (id == 37) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 37);
        } else if (id == 38) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 38);
        } else if (id == 39) {
            match = GuardedAccessors2.isMode(GuardedAccessors.getGameUI(), 39);
            // For id 39, an existing hPackage is enough to apply the update even when the UI is
            // not in mode 39. The refresh at the end still needs the mode to match.
            if (GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
                marketHit = true;
            }
        }

        // Without hPackage the whole message is ignored once its fields have been read.
        if ((match || marketHit)
                && GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()) != null) {
            // An amount of 0 passes the key to setValue. If the map is then empty, hPackage is set
            // back to null, so later null checks treat the package as absent.
            if (amount == 0) {
                GuardedAccess.beginPacket(this);
                GuardedAccess.setValue(GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        new Integer(status));
                if (GuardedFieldReader
                        .isEmptyMap(GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()))) {
                    GuardedAccessors.getPlayer().hPackage = null;
                }
            } else {
                // A nonzero amount only updates an entry that already exists. Unknown keys are
                // dropped and no entry is created.
                if (GuardedAccessors2.hasKey(
                        GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        new Integer(status))) {
                    ((PackageObject) GuardedAccessors.getFromMap(
                            GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                            new Integer(status))).shtPOnum = amount;
                }
            }
            if (match) {
                GuardedAccess.sendPacket(GuardedAccessors.getCurrentPacket(),
                        GuardedAccessors2.getHPackage(GuardedAccessors.getPlayer()),
                        GuardedAccessors2.getPacketIndex(GuardedAccessors.getCurrentPacket()));
            }
        }
    }

    /**
     *
     * @param ids 技能ID数组
     * @param nums cd时间数组
     */
    //把技能CD信息更新到SkillObject中
    public void updateSkillCD(int ids[], int nums[]) {
        // ids and nums are parallel arrays. nums must be at least as long as ids, or nums[m]
        // throws ArrayIndexOutOfBoundsException. Ids with no matching skill are ignored.
        for (int m = 0; m < ids.length; m++) {
            for (int n = 0; n < GuardedFieldReader.sizeOf(GuardedAccessors.getSkillList(GuardedAccessors.getPlayer())); n++) {
                SkillObject so = (SkillObject) GuardedAccess
                        .getItemAt(GuardedAccessors.getSkillList(GuardedAccessors.getPlayer()), n);
                if (ids[m] == GuardedAccessors.getSkillId(so)) {
                    so.intCDTimeMax = nums[m];
                    // The remaining cooldown is clamped to the new maximum. For example, 30
                    // remaining with a new maximum of 20 becomes 20, while 10 remaining stays 10.
                    if (GuardedFieldReader.getCDTime(so) > GuardedAccess.getCDTimeMax(so)) {
                        so.intCDTime = GuardedAccess.getCDTimeMax(so);
                    }
                    // Only the first skill with a matching id is updated.
                    break;
                }
            }
        }
    }

    /**
     * The unchecked cast lets a checked exception be thrown without declaring it. The
     * RuntimeException return type allows callers to write "throw rethrow$(e)" so the compiler
     * sees the path end. In practice this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
