package network;

import base.DCanvas;
import base.Param;

import face.GuardedFieldReader;
import java.util.Hashtable;

import model.MakeObject;
import model.MenuObject;
import model.PackageObject;
import model.SkillObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Turns the player's choice in the current NPC menu into either another dialog step or an outgoing
 * NPC option request.
 */
public class NetSend {
    /**
     * moveAmount plus rollAmount picks the option slot; intNpcNum is stored on the current Param
     * only when a pop-up step is shown, and is otherwise passed on to the option sends.
     */
    public void sendNpcMoveOption(short moveAmount, short rollAmount, int intNpcNum) {

        // The sum is cast to byte, so it wraps above 127. For example, move 2 and roll 3 give slot
        // 5, which indexes both optionArray and optionTitles.
        byte slot = (byte) (moveAmount + rollAmount);
        byte optionCount = (byte) GuardedFieldReader.readCode(GuardedAccessors.optionList(GuardedAccessors.currentParam()));
        byte npcCode = GuardedAccessors2.readNpcCode(GuardedAccessors.npcState());
        // Only the last menu in the option list (index optionCount - 1) is acted on.
        MenuObject menuobject = (MenuObject) GuardedAccess.getAt(GuardedAccessors.optionList(GuardedAccessors.currentParam()), optionCount - 1);
        // The raw move and roll are stored on the menu even when the branch below only shows a
        // dialog.
        menuobject.bytMove = (byte) moveAmount;
        menuobject.bytRoll = (byte) rollAmount;
        // This is cleared on every call, so only the numeric-input branch below leaves it true.
        GuardedAccessors.npcState().blnIsTemp = false;
        // This is a multi-page pop-up. While the current pop step is still inside this slot's row,
        // the next entry is shown instead of sending anything.
        if (GuardedAccessors.optionArray(menuobject) != null && GuardedAccessors.optionArray(menuobject)[slot] != null && GuardedAccess.getPopStep(GuardedAccessors.currentParam()) < GuardedAccessors.optionArray(menuobject)[slot].length) {
            String text = GuardedAccess.optionText(GuardedAccessors.optionArray(menuobject)[slot][GuardedAccess.getPopStep(GuardedAccessors.currentParam())]);
            byte type = GuardedAccessors2.optionType(GuardedAccessors.optionArray(menuobject)[slot][GuardedAccess.getPopStep(GuardedAccessors.currentParam())]);
            GuardedAccessors.currentParam().intNpcNum = intNpcNum;
            GuardedAccess.showNpcDialog(GuardedAccessors.npcState(), text, 0, slot, type, 0);
            Param param = GuardedAccessors.currentParam();
            // Advancing the step makes the next call show the following entry; once it reaches the
            // row length, the call falls through to the branches below.
            param.bytPopRectStep = (byte) (GuardedAccess.getPopStep(param) + 1);
        } else if (GuardedAccessors2.optionType(menuobject) > 0 && GuardedAccessors2.optionType(menuobject) < 10) {
            Param param = GuardedAccessors.currentParam();
            // The pop step is moved back one so this input dialog does not count as a consumed
            // pop-up page.
            param.bytPopRectStep = (byte) (GuardedAccess.getPopStep(param) - 1);
            GuardedAccessors.npcState().intTempOptionId = GuardedFieldReader.optionId(menuobject);
            GuardedAccessors.npcState().intTempInputMax = GuardedAccessors.maxInput(menuobject);
            GuardedAccessors.npcState().intTempInputMin = GuardedFieldReader.minInput(menuobject);
            GuardedAccessors.npcState().bytTempStep = GuardedAccessors2.optionStep(menuobject);
            GuardedAccessors.npcState().blnIsTemp = true;
            String title = GuardedAccess.optionText(menuobject);
            GuardedAccess.showNpcDialog(GuardedAccessors.npcState(), title, 0, slot, GuardedAccessors2.optionType(menuobject), 0);
            GuardedFieldReader.setOptionSelected(GuardedAccessors.optionList(GuardedAccessors.currentParam()), optionCount - 1);
        } else {
            int optionId;
            // With a single menu level, the id comes from the per-NPC id array, picked by the NPC
            // index. Deeper menus carry one id of their own.
            if (optionCount == 1) {
                optionId = GuardedFieldReader.optionIds(menuobject)[GuardedAccessors2.npcIndex(GuardedAccessors.npcState())];
            } else {
                optionId = GuardedFieldReader.optionId(menuobject);
            }
            byte step = GuardedAccessors2.optionStep(menuobject);
            // If there is no NPC target, nothing is sent. A text is drawn instead and the screen
            // moves to state 3.
            if (GuardedAccessors2.npcTarget(GuardedAccessors.currentParam()) != null) {
                int targetIndex = GuardedAccessors2.tableIndex(GuardedAccessors2.npcTarget(GuardedAccessors.currentParam()));
                // A package map takes precedence, so the type-specific sends below run only when
                // it is null.
                if (GuardedAccessors2.packageMap(GuardedAccessors.currentParam()) != null) {
                    int packageValue = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), new Integer(npcCode)));
                    byte packageByte = (byte) GuardedAccess.getPackageByte((PackageObject) GuardedAccessors.mapValue(GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), new Integer(npcCode)));
                    if (GuardedAccessors.optionArray(menuobject) == null) {
                        GuardedFieldReader.sendNpcOptionA(this, targetIndex, step, optionId, slot, packageByte, packageValue);
                    } else if (GuardedAccess.getPopStep(GuardedAccessors.currentParam()) > 1) {
                        int count;
                        if (GuardedAccessors2.getOptionCount(GuardedAccessors.currentParam()) == 0) {
                            count = 1;
                        } else {
                            count = GuardedAccessors2.getOptionCount(GuardedAccessors.currentParam());
                        }
                        GuardedAccessors2.sendNpcOptionMulti(this, targetIndex, step, optionId, slot, packageByte, packageValue, count, intNpcNum);
                        GuardedAccessors.currentParam().bytPopRectStep = (byte) 0;
                    } else {
                        GuardedAccessors.sendNpcOption(this, targetIndex, step, optionId, slot, packageByte, packageValue, intNpcNum);
                    }
                    // All three package sends share this follow-up: the canvas is marked busy, the
                    // NPC is refreshed and npcCode is stored against the package map.
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.refreshNpc(GuardedAccessors.npcState());
                    GuardedAccess.setNpcCode(GuardedAccessors.npcState(), GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), npcCode);
                } else if (GuardedAccessors2.optionType(menuobject) == 10) {
                    // Option work is stopped and the counter is set to 4000 before sending. The
                    // title is taken from the same slot used above.
                    GuardedAccessors.currentParam().blnNpcOptionWork = false;
                    GuardedAccessors.currentParam().intNpcOptionCounter = 4000;
                    GuardedAccessors.currentParam().strTempTitlestr = GuardedAccessors2.optionTitles(menuobject)[slot];
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    if (GuardedFieldReader.isTempAllowed() && GuardedAccessors2.hasItem(GuardedAccessors.playerInfo(), optionId)) {
                        GuardedFieldReader.sendNpcDialog(this, targetIndex, step, optionId);
                    } else {
                        GuardedFieldReader.sendNpcDialogB(this, targetIndex, step, optionId);
                    }
                } else if (GuardedAccessors2.optionType(menuobject) == 11 || GuardedAccessors2.optionType(menuobject) == 14) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcClose(this, targetIndex, step, optionId, slot);
                } else if (GuardedAccessors2.optionType(menuobject) == 31) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcClose(this, targetIndex, step, optionId, slot);
                } else if (GuardedAccessors2.optionType(menuobject) == 16) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcItem(this, targetIndex, step, optionId, slot, GuardedFieldReader.packageValue((PackageObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))), GuardedFieldReader.itemFlag(GuardedAccessors.currentParam()));
                } else if (GuardedAccessors2.optionType(menuobject) == 15) {
                    // type 15 sends nothing
                } else if (GuardedAccessors2.optionType(menuobject) == -12) {
                    // Type -12 takes the skill from the NPC's own skill table, while type 12 takes
                    // it from the package list. Both use the NPC index.
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.skillInfo((SkillObject) GuardedAccess.getAt(GuardedAccess.getSkillTable(GuardedAccessors.npcState()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 12) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.skillInfo((SkillObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 17) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.makeInfo((MakeObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 13) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    // The switch key is sent in place of the option step. Any key not listed sends
                    // nothing, but the screen state and flags after the switch are still set.
                    switch (GuardedAccess.getSwitchKey()) {
                        case 2: {
                            byte key = GuardedAccessors.stringIndex(GuardedAccessors2.readNpcKey(GuardedAccessors.currentParam()));
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedAccessors2.skillTable(GuardedAccessors.currentParam()), new Integer(key));
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors.minorSource(GuardedAccessors.currentParam()));
                            // The value defaults to 0 when the table is missing or has no entry
                            // for subKey.
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            // When more than one NPC number is involved, slot 1 is sent regardless
                            // of the choice. This is the last use of slot, so nothing later sees
                            // the change.
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getSwitchKey(), optionId, slot, (byte) subKey, value, intNpcNum);
                            break;
                        }
                        case 3: {
                            String name = GuardedAccessors.stringTable(GuardedAccessors.currentParam())[GuardedAccessors.stringIndex(GuardedAccessors.stringKey(GuardedAccessors.npcState()))];
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedFieldReader.hashtableFor(GuardedAccessors.currentParam()), name);
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors2.stringKey(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getSwitchKey(), optionId, slot, (byte) subKey, value, intNpcNum);
                            break;
                        }
                        case 10: {
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors.minorSource(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (GuardedFieldReader.packageTable(GuardedAccessors.currentParam()) != null && GuardedAccessors2.hasKey(GuardedFieldReader.packageTable(GuardedAccessors.currentParam()), new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(GuardedFieldReader.packageTable(GuardedAccessors.currentParam()), new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getSwitchKey(), optionId, slot, (byte) subKey, value, intNpcNum);
                            break;
                        }
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25: {
                            String name = GuardedAccessors.stringTable(GuardedAccessors.currentParam())[GuardedAccessors.stringIndex(GuardedAccessors.stringKey(GuardedAccessors.npcState()))];
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedFieldReader.hashtableFor(GuardedAccessors.currentParam()), name);
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors2.stringKey(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getSwitchKey(), optionId, slot, (byte) subKey, value, intNpcNum);
                            break;
                        }
                    }
                    // Every type 13 choice ends in screen state 7 with these NPC flags, whether or
                    // not a request was sent.
                    GuardedAccessors2.setScreenState(GuardedFieldReader.screen(), 7);
                    GuardedFieldReader.setNpcFlags(GuardedAccessors.npcState(), 1, 4, 2);
                }
            } else {
                DCanvas canvas = GuardedAccessors.canvas();
                short[] codes = loadShortTable();
                int npcKey = toIntKey(GuardedAccess.getNpcTable());
                String text = buildText(codes, 0x1ac251 ^ toIntKey(GuardedFieldReader.screenArg()), 0x1aab44 ^ toIntKey(GuardedAccess.getPlayerArg()), 0x1ab1cb ^ npcKey);
                GuardedAccess.drawText(canvas, text);
                GuardedAccessors2.setScreenState(GuardedFieldReader.screen(), 3);
            }
        }
    }

}
