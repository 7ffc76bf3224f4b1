package network;

import base.DCanvas;

import face.GameUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import means.DebugFrame;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.MakeObject;
import model.MenuObject;
import model.PackageObject;
import model.SkillObject;
import model.TaskObject;
import model.TeamObject;

import storage.GuardedAccess;

public class NetParse implements Runnable {

    /**
     * Parses one NPC menu packet: an int NPC id, an int option id, a step byte and a type byte,
     * then a body whose layout depends on the type. Every branch reads its whole body before
     * calling canDoAction, so the stream stays aligned even when the result is dropped. Reordering
     * or skipping any read shifts every later field. An exception from any read is passed to
     * handleError, and blnNpcOptionWork is then left unchanged.
     */
    public void npcMenu(DataInputStream stream) throws IOException {
        try {
            // The header is read first, in this fixed order: NPC id, option id, step, type.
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

            MenuObject menu = new MenuObject();
            menu.intOptionId = optionId;
            menu.bytStep = (byte) step;
            // show starts true. Branches that test canDoAction overwrite it, and the final push
            // checks it together with the shop holder.
            boolean show = true;
            if (type == 1) {
                byte count = GuardedFieldReader.readByte(stream);
                // A zero count reads nothing further and leaves the menu without options or a
                // type. A negative count makes the array allocation throw, which the outer catch
                // handles.
                if (count != 0) {
                    String[] names = new String[count];
                    int[] ids = new int[count];
                    short[] icons = new short[count];
                    MenuObject[][] nextMenus = new MenuObject[count][];
                    // Counts are signed bytes, so at most 127 entries, and a byte loop counter
                    // covers them.
                    for (byte k = 0; k < count; k++) {
                        ids[k] = GuardedAccess.readInt(stream);
                        icons[k] = GuardedAccess.readShort(stream);
                        names[k] = GuardedAccessors.readString(stream);
                        byte subCount = GuardedFieldReader.readByte(stream);
                        // Sub-menus are read even if the menu is later not shown, because their
                        // bytes sit between the parent entries.
                        if (subCount > 0) {
                            nextMenus[k] = new MenuObject[subCount];
                            for (byte j = 0; j < subCount; j++) {
                                MenuObject sub = GuardedAccessors.readMenuObject(this, stream,
                                        GuardedFieldReader.readByte(stream), null, false);
                                // A null sub-menu leaves its slot null, so readers of vNextMenu
                                // must allow null entries.
                                if (sub != null) {
                                    nextMenus[k][j] = sub;
                                }
                            }
                        }
                    }

                    // Without a shop holder the options are read and then dropped. The final push
                    // needs the holder too, so nothing is shown.
                    if (GuardedAccessors2.getShopHolder(GuardedAccessors.getNpcData()) != null) {
                        show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                                GuardedFieldReader.getObjectKey(menu));
                        if (show) {
                            // Output menu types used by this method: 10, 11, 12, 13, 14, 15, 16,
                            // 17, 18, 22, 23 and -12. Type 10 also sets no menu type, which leaves
                            // whatever the menu held.
                            menu.bytType = (byte) 10;
                            menu.strOption = names;
                            menu.intsOptionId = ids;
                            menu.shtIcon = icons;
                            menu.vNextMenu = nextMenus;
                        }
                    }
                }
            } else if (type == 2) {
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
                // Types 3, 4 and 5 hand the whole body to readMenuObject, which fills this menu in
                // place.
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 4) {
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 5) {
                GuardedAccessors.readMenuObject(this, stream, type, menu, false);
                show = true;
            } else if (type == 6) {
                // Type 6 chooses its body layout from getMenuType(menu). 10 reads a storage box. 2
                // reads several bar tabs. 3 and 21 to 25 read one named tab. Any other value reads
                // no body and shows the menu.
                if (GuardedAccessors2.getMenuType(menu) == 10) {
                    // The pack table and the one-slot tab and count arrays are created only if the
                    // pack table is missing, so existing tabs survive later packets.
                    if (GuardedFieldReader.getPackTable(GuardedAccessors.getNpcData()) == null) {
                        GuardedAccessors.getNpcData().hNpcOursPackTable = new Hashtable<>();
                        GuardedAccessors.getNpcData().npcShopOursTabArray = new String[1];
                        GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[1];
                    }

                    byte tableType = GuardedFieldReader.readByte(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    // The storage table and the detail block are read before canDoAction, so both
                    // are consumed even when the result is dropped.
                    Hashtable storage = GuardedFieldReader.readTable(this, stream, tableType, true);
                    GuardedAccess.readDetail(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        // Box capacity and storage are replaced only after canDoAction passes. A
                        // null storage still replaces the previous one.
                        GuardedAccessors.getNpcData().hNpcStorageBoxMaxNum = boxMaxNum;
                        if (storage != null) {
                            Enumeration items = GuardedAccessors2.keysOf(storage);

                            while (GuardedAccessors2.hasMore(items)) {
                                GameUI ui = GuardedAccessors.getGameUI();
                                short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                table = loadShortTable();
                                seed = decodeKey(GuardedAccessors.storageItemSeed());
                                GuardedAccess.showItem(ui, packageId,
                                        decodeText(table,
                                        0x1abe3c ^ decodeKey(GuardedAccess.commonTextStart()),
                                        0x1ac5e3 ^ decodeKey(GuardedAccessors2.storageItemEnd()),
                                        0x1ab5ec ^ seed));
                            }
                        }

                        // Each branch calls beginUpdate just before it replaces shared NPC data,
                        // and keeps that order.
                        GuardedAccess.beginUpdate(this);
                        GuardedAccessors.getNpcData().hNpcStorage = storage;
                        menu.bytType = (byte) 13;
                    }
                } else if (GuardedAccessors2.getMenuType(menu) == 2) {
                    GuardedAccessors.getNpcData().hNpcOursPackTable = new Hashtable<>();
                    GuardedAccessors.getNpcData().npcShopOursTabArray = new String[1];
                    GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[1];
                    byte tableType = GuardedFieldReader.readByte(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    Hashtable barTables = null;
                    // A tab count of zero or less leaves barTables null, and the stored bar table
                    // is then not replaced at all.
                    byte tabCount = GuardedFieldReader.readByte(stream);
                    if (tabCount > 0) {
                        barTables = new Hashtable<>(tabCount);
                        String[] tabNames = new String[tabCount];

                        for (int k = 0; k < tabCount; k++) {
                            tabNames[k] = GuardedAccessors.readString(stream);
                            Hashtable tab = GuardedFieldReader.readTable(this, stream, tableType, true);
                            // Bar tabs are keyed by Integer 0 to tabCount-1 in stream order. The
                            // loop below reads them back by the same index, matching
                            // npcShopBarTabArray.
                            GuardedFieldReader.putEntry(barTables, new Integer(k), tab);
                        }

                        GuardedAccessors.getNpcData().npcShopBarTabArray = tabNames;
                    }

                    GuardedAccess.readDetail(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        // This branch sets no menu type.
                        GuardedAccessors.getNpcData().packageBoxMaxNum = (byte) boxMaxNum;
                        if (barTables != null) {
                            for (int k = 0; k < GuardedAccessors.sizeOfTable(barTables); k++) {
                                Hashtable tab = (Hashtable) GuardedAccessors.getTableEntry(barTables, new Integer(k));
                                if (tab != null) {
                                    Enumeration items = GuardedAccessors2.keysOf(tab);

                                    while (GuardedAccessors2.hasMore(items)) {
                                        GameUI ui = GuardedAccessors.getGameUI();
                                        short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                        table = loadShortTable();
                                        seed = decodeKey(GuardedAccess.barItemSeed());
                                        GuardedAccess.showItem(ui, packageId,
                                                decodeText(table,
                                                0x1ab280 ^ decodeKey(GuardedAccess.barItemStart()),
                                                0x1ab246 ^ decodeKey(GuardedAccessors.barItemEnd()),
                                                0x1aadbb ^ seed));
                                    }
                                }
                            }

                            GuardedAccess.beginUpdate(this);
                            // Only a non-empty tab list replaces the stored bar table.
                            GuardedAccessors.getNpcData().hNpcBarPackTable = barTables;
                        }
                    }
                } else if (GuardedAccessors2.getMenuType(menu) != 3
                        && GuardedAccessors2.getMenuType(menu) != 21
                        && GuardedAccessors2.getMenuType(menu) != 22
                        && GuardedAccessors2.getMenuType(menu) != 23
                        && GuardedAccessors2.getMenuType(menu) != 24
                        && GuardedAccessors2.getMenuType(menu) != 25) {
                    show = true;
                } else {
                    byte tableType = GuardedFieldReader.readByte(stream);
                    String tabName = GuardedAccessors.readString(stream);
                    byte boxMaxNum = GuardedFieldReader.readByte(stream);
                    int tabIndex = 0;
                    // Merges the incoming tab name into the tab list. An empty first slot takes
                    // the name and tabIndex stays 0. Otherwise findIndex looks the name up, and -1
                    // means a new tab. Example: tabs {"A","B"} with name "C" become {"A","B","C"}
                    // with tabIndex -1. Name "B" instead sets npcBarSelectIndex to 1 and the list
                    // is unchanged.
                    if (GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData()) != null) {
                        if (GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData())[0] == null) {
                            GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData())[0] = tabName;
                        } else {
                            String[] tabs = GuardedAccessors.getShopTabs(GuardedAccessors.getNpcData());
                            tabIndex = findIndex(this, tabs, tabName);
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

                    // The box-count array runs parallel to the tab list and must grow only when
                    // the tab list grew. Example: counts {5,8} and a new tab with boxMaxNum 6
                    // become {5,8,6}. A known tab leaves the counts as they are. A zero in slot 0
                    // is filled in place, as the first tab is.
                    if (GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData()) != null) {
                        if (GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[0] == 0) {
                            GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[0] = (byte) boxMaxNum;
                        } else {
                            byte[] numPack = GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData());
                            // tabIndex is still 0 here when the tab list was null or its first
                            // slot was empty, so nothing is appended in those cases.
                            if (tabIndex == -1) {
                                GuardedAccessors.getNpcData().npcShopOursNumPack = new byte[numPack.length + 1];
                                GuardedAccessors2.copyArray(numPack, 0, GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData()), 0, numPack.length);
                                GuardedFieldReader.getNumPackArray(GuardedAccessors.getNpcData())[numPack.length] = (byte) boxMaxNum;
                            }
                        }
                    }

                    // tabItems starts as an empty table and is replaced only by a non-null read.
                    // That way the tab name is always stored with a table, never with null.
                    Hashtable tabItems = new Hashtable<>(1);
                    Hashtable readItems = GuardedFieldReader.readTable(this, stream, tableType, true);
                    if (readItems != null) {
                        tabItems = readItems;
                    }

                    GuardedAccess.readDetail(this, stream, menu);
                    show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                            GuardedFieldReader.getObjectKey(menu));
                    if (show) {
                        GuardedAccessors.getNpcData().packageBoxMaxNum = (byte) boxMaxNum;
                        if (tabItems != null) {
                            Enumeration items = GuardedAccessors2.keysOf(tabItems);

                            while (GuardedAccessors2.hasMore(items)) {
                                GameUI ui = GuardedAccessors.getGameUI();
                                short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccessors2.nextElement(items));
                                table = loadShortTable();
                                seed = decodeKey(GuardedAccessors2.tabItemSeed());
                                GuardedAccess.showItem(ui, packageId,
                                        decodeText(table,
                                        0x1ac1a2 ^ decodeKey(GuardedAccessors.tabItemStart()),
                                        0x1aba80 ^ decodeKey(GuardedAccess.tabItemEnd()),
                                        0x1ac162 ^ seed));
                            }
                        }

                        GuardedAccess.beginUpdate(this);
                        // Items are keyed by tab name, so a repeated name replaces the earlier
                        // tab's items.
                        GuardedFieldReader.putEntry(GuardedFieldReader.getPackTable(GuardedAccessors.getNpcData()),
                                tabName, tabItems);
                        menu.bytType = (byte) 13;
                    }
                }
            } else if (type == 8) {
                // With no skills a message is shown, and the common list is later set to null if
                // the menu passes.
                byte count = GuardedFieldReader.readByte(stream);
                Vector skills = null;
                if (count > 0) {
                    skills = new Vector<>(count);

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

                GuardedAccess.readDetail(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    if (skills != null) {
                        // The byte index is enough because the list holds at most 127 skills.
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(skills); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short icon = GuardedAccessors2.getSkillIcon((SkillObject) GuardedAccess.getListItem(skills, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors.commonTextSeed());
                            GuardedAccess.showItem(ui, icon,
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
                // slot matches the one sent. A new count of 0 calls putEntryMap with the slot key
                // alone. Any other count overwrites shtPOnum in place, truncated from byte to
                // short.
                byte slot = GuardedFieldReader.readByte(stream);
                int packageNum = GuardedAccess.readInt(stream);
                byte newCount = GuardedFieldReader.readByte(stream);
                if (GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()) != null) {
                    if (packageNum == GuardedFieldReader.getPackageNum((PackageObject) GuardedAccessors.getTableEntry(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                            new Integer(slot)))) {
                        if (newCount == 0) {
                            GuardedAccess.beginUpdate(this);
                            GuardedAccess.putEntryMap(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                    new Integer(slot));
                        } else {
                            ((PackageObject) GuardedAccessors.getTableEntry(GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                    new Integer(slot))).shtPOnum = (short) newCount;
                        }
                    }

                    if (GuardedAccessors.getCanvasIcon(GuardedAccessors.getCanvas()) != null) {
                        GuardedAccess.setPair(GuardedAccessors.getTask(),
                                GuardedAccessors2.getPackageMap(GuardedAccessors.getNpcData()),
                                GuardedAccessors2.getTaskKey(GuardedAccessors.getTask()));
                    }
                }

                // This packet only updates state and never pushes a menu.
                show = false;
            } else if (type == 10) {
                // The page number is stored before the goods are parsed and whether or not the
                // list is shown.
                short page = GuardedAccess.readShort(stream);
                GuardedAccessors.getNpcData().shtNoncePage = (short) page;
                byte count = GuardedFieldReader.readByte(stream);
                Vector goods = null;
                if (count > 0) {
                    goods = new Vector<>(count);

                    for (byte k = 0; k < count; k++) {
                        PackageObject item = new PackageObject();
                        item.intId = GuardedAccess.readInt(stream);
                        item.shtIcon = GuardedAccess.readShort(stream);
                        item.strName = GuardedAccessors.readString(stream);
                        item.shtPOnum = GuardedAccess.readShort(stream);
                        item.intPaiMaiPrice = GuardedAccess.readInt(stream);
                        byte detailType = GuardedFieldReader.readByte(stream);
                        // Detail type 3 carries its fields inline. Every other type is left to
                        // readOption, which must consume exactly that type's fields.
                        if (detailType == 3) {
                            item.strInfo = GuardedAccessors.readString(stream);
                            item.bytQuality = GuardedFieldReader.readByte(stream);
                            // The colour index comes from the item's fields, which are read just
                            // above.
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

                GuardedAccess.readDetail(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    if (goods != null) {
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(goods); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short packageId = GuardedAccessors.getPackageId((PackageObject) GuardedAccess.getListItem(goods, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors2.goodsItemSeed());
                            GuardedAccess.showItem(ui, packageId,
                                    decodeTail(table,
                                    0x1ac9db ^ decodeKey(GuardedAccessors2.goodsItemStart()),
                                    0x1ac940 ^ decodeKey(GuardedAccessors.goodsItemEnd()),
                                    0x1ab8ba ^ seed));
                        }
                    }

                    GuardedAccess.beginUpdate(this);
                    // Type 10 stores the goods but sets no menu type.
                    GuardedAccessors.getNpcData().vCommonList = goods;
                }
            } else if (type == 11) {
                short page = GuardedAccess.readShort(stream);
                GuardedAccessors.getNpcData().shtNoncePage = (short) page;
                byte count = GuardedFieldReader.readByte(stream);
                Vector mails = null;
                // The new-mail flag is cleared, then set again if any mail has sign flag 0.
                // Example: signs 1,0,1 leave it true. This happens before canDoAction, so it
                // changes even when the list is not shown.
                GuardedAccessors.getGameUI().blnNewMail = false;
                if (count > 0) {
                    mails = new Vector<>(count);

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
                        // An icon id of -1 marks a mail with no item, so no item lookup is shown
                        // for it.
                        if (GuardedAccessors.getPackageId(mail) != -1) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short packageId = GuardedAccessors.getPackageId(mail);
                            table = loadShortTable();
                            seed = decodeKey(GuardedAccessors.mailItemSeed());
                            GuardedAccess.showItem(ui, packageId,
                                    decodeWord(table,
                                    0x1ac9a6 ^ decodeKey(GuardedFieldReader.mailItemStart()),
                                    0x1aa7ba ^ decodeKey(GuardedAccessors.mailItemEnd()),
                                    0xdb62 ^ seed));
                        }

                        mail.strName = GuardedAccessors.readString(stream);
                        mail.bytQuality = GuardedFieldReader.readByte(stream);
                        // The colour comes from the alternate table indexed by the sign flag, not
                        // by the quality byte just read.
                        mail.intColor = GuardedAccess.getColorTableAlt()[GuardedAccess.getSignFlag(mail)];
                        mail.shtPOnum = GuardedAccess.readShort(stream);
                        GuardedAccess.addToList(mails, mail);
                    }

                    // readDetail runs only when at least one mail arrived, so an empty mailbox
                    // packet carries no detail block.
                    GuardedAccess.readDetail(this, stream, menu);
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

                // show is true here regardless of the check below. The final push still re-checks
                // canDoAction.
                show = true;
                if (GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu))) {
                    GuardedAccess.beginUpdate(this);
                    GuardedAccessors.getNpcData().bytNpcDataType = (byte) 6;
                    GuardedAccessors.getNpcData().vCommonList = mails;
                    menu.bytType = (byte) 16;
                }
            } else if (type == 12) {
                // Both temp values are written back from their own getters before the task is
                // parsed. On show, the move value is reset to 0.
                GuardedAccessors.getTask().bytTaskTempMove = (byte) GuardedAccessors.getTaskTempMove(GuardedAccessors.getTask());
                GuardedAccessors.getTask().bytTaskTempRoll = (byte) GuardedAccess.getTaskTempRoll(GuardedAccessors.getTask());
                TaskObject task = new TaskObject();
                task.bytType = GuardedFieldReader.readByte(stream);
                task.shtLevel = GuardedAccess.readShort(stream);
                task.strName = GuardedAccessors.readString(stream);
                task.strInfo = GuardedAccessors.readString(stream);
                task.intMoney = GuardedAccess.readInt(stream);
                task.intEXP = GuardedAccess.readInt(stream);
                byte selectCount = GuardedFieldReader.readByte(stream);
                if (selectCount > 0) {
                    task.vSelectObject = new Hashtable<>(selectCount);

                    for (byte k = 0; k < selectCount; k++) {
                        PackageObject reward = new PackageObject();
                        // Only kinds 0 and 1 have a body. Any other kind reads nothing further and
                        // stores an empty PackageObject under its index.
                        byte rewardKind = GuardedFieldReader.readByte(stream);
                        if (rewardKind == 0) {
                            reward.intId = GuardedAccess.readInt(stream);
                            reward.shtIcon = GuardedAccess.readShort(stream);
                            reward.strName = GuardedAccessors.readString(stream);
                            GuardedFieldReader.readExtra(this, stream, reward);
                            // These two bytes belong to the kind-0 layout and are read only to
                            // keep the stream aligned.
                            GuardedFieldReader.readByte(stream);
                            GuardedFieldReader.readByte(stream);
                            reward.shtStaminaMax = GuardedAccess.readShort(stream);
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

                byte fixedCount = GuardedFieldReader.readByte(stream);
                if (fixedCount > 0) {
                    task.vNSelectObject = new Hashtable<>(fixedCount);

                    for (byte k = 0; k < fixedCount; k++) {
                        PackageObject reward = new PackageObject();
                        byte rewardKind = GuardedFieldReader.readByte(stream);
                        // Fixed rewards of kind 0 carry no id field, unlike selectable rewards, so
                        // the reads here differ from the loop above.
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
                // readDetail block.
                if (GuardedAccess.readInt(stream) > 0) {
                    task.vOtherObject = new Hashtable<>(1);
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
                    // The common list is replaced by a one-element list holding this task. The
                    // task title is then read from index 0.
                    GuardedAccessors.getNpcData().vCommonList = new Vector<>(1);
                    GuardedAccess.addToList(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), task);
                    GuardedAccessors.getTask().bytTaskTempMove = (byte) 0;
                    GuardedAccessors.getTask().strOneTitlestr = GuardedFieldReader.getTaskTitle((TaskObject) GuardedAccess.getListItem(GuardedAccessors2.getNpcList(GuardedAccessors.getNpcData()), 0));
                    menu.bytType = (byte) 15;
                }
            } else if (type == 14) {
                byte count = GuardedFieldReader.readByte(stream);
                Vector makes = null;
                if (count > 0) {
                    makes = new Vector<>(count);

                    for (int k = 0; k < count; k++) {
                        MakeObject make = new MakeObject();
                        make.intId = GuardedAccess.readInt(stream);
                        make.shtIcon = GuardedAccess.readShort(stream);
                        make.strName = GuardedAccessors.readString(stream);
                        byte colorIndex = GuardedFieldReader.readByte(stream);
                        // The colour byte indexes the table directly. A negative or too large
                        // value throws, and the outer catch handles it.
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

                GuardedAccess.readDetail(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                // beginUpdate comes before the item lookups here, unlike the other branches.
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    if (makes != null) {
                        for (byte k = 0; k < GuardedFieldReader.sizeOf(makes); k++) {
                            GameUI ui = GuardedAccessors.getGameUI();
                            short icon = GuardedAccessors2.getMakeIcon((MakeObject) GuardedAccess.getListItem(makes, k));
                            table = loadShortTable();
                            seed = decodeKey(GuardedFieldReader.makeItemSeed());
                            GuardedAccess.showItem(ui, icon,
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
                // Type 15 refreshes the material fields of an entry already in the NPC list whose
                // id matches. This happens only when the last menu in the menu list has option
                // kind 17, which type 14 assigns.
                int makeId = GuardedAccess.readInt(stream);
                MakeObject material = GuardedAccessors2.readMakeObject(this, stream);
                if (GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu))
                        && GuardedAccessors2.getOptionKind((MenuObject) GuardedAccess.getListItem(GuardedAccessors.getMenuList(GuardedAccessors.getNpcData()),
                        GuardedFieldReader.sizeOf(GuardedAccessors.getMenuList(GuardedAccessors.getNpcData()))
                        - 1)) == 17) {
                    GuardedAccess.beginUpdate(this);
                    MakeObject target = null;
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
                    GuardedAccessors2.setTaskRevision(GuardedAccessors.getTask(),
                            GuardedAccessors2.getTaskRevision(GuardedAccessors.getTask()));
                }

                // This packet only updates state and never pushes a menu.
                show = false;
            } else if (type == 16) {
                byte count = GuardedFieldReader.readByte(stream);
                Vector props = null;
                if (count > 0) {
                    // No readDetail follows this list, and each entry's option block is read as
                    // detail type 1.
                    props = new Vector<>(1, 1);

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
                    GuardedAccessors.getNpcData().vCommonList = props;
                    menu.bytType = (byte) 18;
                }
            } else if (type == 17) {
                // Page state is updated as soon as it is read, even if canDoAction later fails.
                short nowNum = GuardedAccess.readShort(stream);
                GuardedFieldReader.getPageState().shtCNowNum = (short) nowNum;
                short allNum = GuardedAccess.readShort(stream);
                byte currentPage = GuardedFieldReader.readByte(stream);
                byte pageCount = GuardedFieldReader.readByte(stream);
                GuardedFieldReader.getPageState().shtCAllNum = (short) allNum;
                byte memberCount = GuardedFieldReader.readByte(stream);
                Vector members = new Vector<>(1, 1);

                for (byte k = 0; k < memberCount; k++) {
                    TeamObject member = new TeamObject();
                    member.intId = GuardedAccess.readInt(stream);
                    member.strName = GuardedAccessors.readString(stream);
                    member.bytTroopRank = GuardedFieldReader.readByte(stream);
                    member.blnIsOnLine = GuardedFieldReader.readByte(stream) == 1;
                    // The rank, level and gender bytes are present only for members that
                    // isTeamActive accepts, judging from the fields already read. Changing that
                    // test desyncs the rest of the list.
                    if (GuardedAccessors2.isTeamActive(member)) {
                        GuardedAccessors2.setTeamRank(member, GuardedFieldReader.readByte(stream));
                        member.shtLevel = GuardedAccess.readShort(stream);
                        member.bytType = (byte) 1;
                        member.blnIsMale = GuardedFieldReader.readByte(stream) == 1;
                    }

                    GuardedAccess.addToList(members, member);
                }

                GuardedAccess.readDetail(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    // The shown page is clamped to the page count. Example: current page 5 with 3
                    // pages gives 3. The raw counts were already stored in page state before the
                    // check.
                    byte shownPage = currentPage;
                    if (currentPage > pageCount) {
                        shownPage = pageCount;
                    }

                    GuardedAccessors.getNpcData().shtNoncePage = (short) shownPage;
                    GuardedAccessors.getNpcData().shtAllPage = (short) pageCount;
                    // Type 17 stores members and pages but sets no menu type.
                    GuardedAccessors.getNpcData().vCommonList = members;
                }
            } else if (type == 18) {
                byte nameCount = GuardedFieldReader.readByte(stream);
                String[] names = new String[nameCount];

                for (byte k = 0; k < nameCount; k++) {
                    names[k] = GuardedAccessors.readString(stream);
                }

                // The skill count is a short, so it can exceed 127. The loop counter is a short to
                // match.
                short skillCount = GuardedAccess.readShort(stream);
                Vector skills = null;
                if (skillCount > 0) {
                    skills = new Vector<>(1, 1);

                    for (short k = 0; k < skillCount; k++) {
                        SkillObject skill = new SkillObject();
                        skill.intId = GuardedAccess.readInt(stream);
                        // This short is read only to skip its field.
                        GuardedAccess.readShort(stream);
                        skill.strName = GuardedAccessors.readString(stream);
                        skill.strPropName = GuardedAccessors.readString(stream);
                        skill.shtIcon = GuardedAccess.readShort(stream);
                        byte timeIndex = GuardedFieldReader.readByte(stream);
                        // The byte read indexes getColorTable directly. A value outside the table
                        // throws, and the outer catch handles it.
                        skill.intCDTimeMax = GuardedAccess.getColorTable()[timeIndex];
                        skill.bytType = GuardedFieldReader.readByte(stream);
                        skill.intCDTime = GuardedAccess.readInt(stream);
                        // Every skill in this list gets key -1.
                        skill.bytKey = (byte) -1;
                        GuardedAccess.addToList(skills, skill);
                    }
                }

                GuardedAccess.readDetail(this, stream, menu);
                show = GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                        GuardedFieldReader.getObjectKey(menu));
                if (show) {
                    GuardedAccess.beginUpdate(this);
                    GuardedAccessors2.setNames(GuardedAccessors.getTask(), names);
                    GuardedAccessors.getNpcData().vCommonList = skills;
                    menu.bytType = (byte) -12;
                }
            } else if (type == 19) {
                menu.strInfo = GuardedAccessors.readString(stream);
                byte count = GuardedFieldReader.readByte(stream);
                // Prices run parallel to options, one price string per option.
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
                if (GuardedAccessors2.getMenuType(menu) == 2) {
                    menu.strBakInfo = GuardedAccessors.readString(stream);
                    menu.strInfo = GuardedAccessors.readString(stream);
                    byte count = GuardedFieldReader.readByte(stream);
                    String[] options = new String[count];
                    MenuObject[][] nextMenus = new MenuObject[count][];

                    for (byte k = 0; k < count; k++) {
                        options[k] = GuardedAccessors.readString(stream);
                        int subCount = 0;
                        // subCount is fixed at 0, so no sub-menu bytes are read for type 20 and
                        // every nextMenus entry stays null.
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
                    // A type-20 packet for any other menu type reads no body. It shows a frame and
                    // keeps show true.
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
                menu.strInfo = GuardedAccessors.readString(stream);
                byte count = GuardedFieldReader.readByte(stream);
                // Max values and info strings run parallel, one pair per entry.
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
                show = true;
                if (GuardedAccessors2.getMenuType(menu) == 3) {
                    menu.strBakInfo = GuardedAccessors.readString(stream);
                    menu.strInfo = GuardedAccessors.readString(stream);
                    String[] options = new String[1];
                    MenuObject[][] nextMenus = new MenuObject[1][];

                    // Type 22 always carries exactly one option.
                    for (byte k = 0; k < 1; k++) {
                        options[k] = GuardedAccessors.readString(stream);
                        // subCount is fixed at 0, so no sub-menu bytes are read here.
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
                        // An option equal to the no-option marker leaves strOption null, so the
                        // menu has info text but no choices.
                        menu.strOption = GuardedAccessors2.copyEquals(options[0], GuardedAccessors2.noOptionMarker()) ? null : options;
                        menu.vNextMenu = nextMenus;
                    }
                }
            }

            // A menu is pushed only if a shop holder exists, show is still true and canDoAction
            // passes again. Types 9 and 15 force show to false and never push. Types that match no
            // branch keep the default true and are pushed with no menu type assigned.
            if (GuardedAccessors2.getShopHolder(GuardedAccessors.getNpcData()) != null && show
                    && GuardedAccessors.canDoAction(GuardedAccessors.getGameUI(), npcId,
                    GuardedFieldReader.getObjectKey(menu))) {
                GuardedAccess.beginUpdate(this);
                GuardedFieldReader.putEntryMenu(GuardedAccessors.getGameUI(), menu);
            }

            // This is set whether or not a menu was pushed. An exception anywhere above skips it.
            GuardedAccessors.getNpcData().blnNpcOptionWork = true;
        } catch (Exception e) {
            GuardedAccess.handleError(e);
        }
    }

}
