package com.solvitix.tbattery;

import android.app.Service;
import android.content.Context;
import android.support.v7.app.p;

/**
 * Service whose shown methods choose a notification icon from a number in the range 0 to 100 and
 * hand a database cleanup to CleanDbThread. Both methods catch their own exceptions and report
 * them through prefs.writeLog, so prefs and context must be set before either is called. If prefs
 * is null, the call in the catch block throws a new NullPointerException, and that one leaves the
 * method.
 */
public class SrvMain extends Service {
  /**
   * Passed as the first argument to every prefs.writeLog call in this class.
   */
  Context context;
  /**
   * Both methods below send their caught exceptions here, with the fixed strings "ER" and
   * "SrvMain" followed by a per-method name.
   */
  ErrorLog prefs;
  BatteryLife logger;

  /**
   * updateIcon passes exactly one resource id to this builder's a method per call. Nothing in this
   * file posts or rebuilds a notification from it.
   */
  p.b notificationBuilder;


  /*-----------------------------------
   * CUSTOM UPDATE ICON
   */


  private void updateIcon(int style, int icon_x, int status) {
    // Picks one icon resource from three inputs. If status is 2, only icon_x matters. Otherwise
    // style chooses the icon set and icon_x chooses the frame within it. Every path ends in
    // exactly one call to notificationBuilder.a, including out-of-range input, so the method never
    // leaves the icon untouched unless an exception is thrown. Example: status 2, style 1, icon_x
    // 57 gives icn_powerwhite57, while status 0 with the same style and icon_x gives
    // icn_circlewhite57.
    try {
      // status 2 uses the power icon set regardless of style
      if (status == 2) {
        // Resource names are zero-padded to two digits below 10 and run unpadded at 100. So icon_x
        // 7 maps to icn_powerwhite07, 42 to icn_powerwhite42 and 100 to icn_powerwhite100. All 101
        // cases, 0 through 100, must keep a matching drawable, or the build fails on the missing R
        // field.
        switch (icon_x) {
          case 0: notificationBuilder.a(R.drawable.icn_powerwhite00);
            break;
          case 1: notificationBuilder.a(R.drawable.icn_powerwhite01);
            break;
          case 2: notificationBuilder.a(R.drawable.icn_powerwhite02);
            break;
          case 3: notificationBuilder.a(R.drawable.icn_powerwhite03);
            break;
          case 4: notificationBuilder.a(R.drawable.icn_powerwhite04);
            break;
          case 5: notificationBuilder.a(R.drawable.icn_powerwhite05);
            break;
          case 6: notificationBuilder.a(R.drawable.icn_powerwhite06);
            break;
          case 7: notificationBuilder.a(R.drawable.icn_powerwhite07);
            break;
          case 8: notificationBuilder.a(R.drawable.icn_powerwhite08);
            break;
          case 9: notificationBuilder.a(R.drawable.icn_powerwhite09);
            break;
          case 10: notificationBuilder.a(R.drawable.icn_powerwhite10);
            break;
          case 11: notificationBuilder.a(R.drawable.icn_powerwhite11);
            break;
          case 12: notificationBuilder.a(R.drawable.icn_powerwhite12);
            break;
          case 13: notificationBuilder.a(R.drawable.icn_powerwhite13);
            break;
          case 14: notificationBuilder.a(R.drawable.icn_powerwhite14);
            break;
          case 15: notificationBuilder.a(R.drawable.icn_powerwhite15);
            break;
          case 16: notificationBuilder.a(R.drawable.icn_powerwhite16);
            break;
          case 17: notificationBuilder.a(R.drawable.icn_powerwhite17);
            break;
          case 18: notificationBuilder.a(R.drawable.icn_powerwhite18);
            break;
          case 19: notificationBuilder.a(R.drawable.icn_powerwhite19);
            break;
          case 20: notificationBuilder.a(R.drawable.icn_powerwhite20);
            break;
          case 21: notificationBuilder.a(R.drawable.icn_powerwhite21);
            break;
          case 22: notificationBuilder.a(R.drawable.icn_powerwhite22);
            break;
          case 23: notificationBuilder.a(R.drawable.icn_powerwhite23);
            break;
          case 24: notificationBuilder.a(R.drawable.icn_powerwhite24);
            break;
          case 25: notificationBuilder.a(R.drawable.icn_powerwhite25);
            break;
          case 26: notificationBuilder.a(R.drawable.icn_powerwhite26);
            break;
          case 27: notificationBuilder.a(R.drawable.icn_powerwhite27);
            break;
          case 28: notificationBuilder.a(R.drawable.icn_powerwhite28);
            break;
          case 29: notificationBuilder.a(R.drawable.icn_powerwhite29);
            break;
          case 30: notificationBuilder.a(R.drawable.icn_powerwhite30);
            break;
          case 31: notificationBuilder.a(R.drawable.icn_powerwhite31);
            break;
          case 32: notificationBuilder.a(R.drawable.icn_powerwhite32);
            break;
          case 33: notificationBuilder.a(R.drawable.icn_powerwhite33);
            break;
          case 34: notificationBuilder.a(R.drawable.icn_powerwhite34);
            break;
          case 35: notificationBuilder.a(R.drawable.icn_powerwhite35);
            break;
          case 36: notificationBuilder.a(R.drawable.icn_powerwhite36);
            break;
          case 37: notificationBuilder.a(R.drawable.icn_powerwhite37);
            break;
          case 38: notificationBuilder.a(R.drawable.icn_powerwhite38);
            break;
          case 39: notificationBuilder.a(R.drawable.icn_powerwhite39);
            break;
          case 40: notificationBuilder.a(R.drawable.icn_powerwhite40);
            break;
          case 41: notificationBuilder.a(R.drawable.icn_powerwhite41);
            break;
          case 42: notificationBuilder.a(R.drawable.icn_powerwhite42);
            break;
          case 43: notificationBuilder.a(R.drawable.icn_powerwhite43);
            break;
          case 44: notificationBuilder.a(R.drawable.icn_powerwhite44);
            break;
          case 45: notificationBuilder.a(R.drawable.icn_powerwhite45);
            break;
          case 46: notificationBuilder.a(R.drawable.icn_powerwhite46);
            break;
          case 47: notificationBuilder.a(R.drawable.icn_powerwhite47);
            break;
          case 48: notificationBuilder.a(R.drawable.icn_powerwhite48);
            break;
          case 49: notificationBuilder.a(R.drawable.icn_powerwhite49);
            break;
          case 50: notificationBuilder.a(R.drawable.icn_powerwhite50);
            break;
          case 51: notificationBuilder.a(R.drawable.icn_powerwhite51);
            break;
          case 52: notificationBuilder.a(R.drawable.icn_powerwhite52);
            break;
          case 53: notificationBuilder.a(R.drawable.icn_powerwhite53);
            break;
          case 54: notificationBuilder.a(R.drawable.icn_powerwhite54);
            break;
          case 55: notificationBuilder.a(R.drawable.icn_powerwhite55);
            break;
          case 56: notificationBuilder.a(R.drawable.icn_powerwhite56);
            break;
          case 57: notificationBuilder.a(R.drawable.icn_powerwhite57);
            break;
          case 58: notificationBuilder.a(R.drawable.icn_powerwhite58);
            break;
          case 59: notificationBuilder.a(R.drawable.icn_powerwhite59);
            break;
          case 60: notificationBuilder.a(R.drawable.icn_powerwhite60);
            break;
          case 61: notificationBuilder.a(R.drawable.icn_powerwhite61);
            break;
          case 62: notificationBuilder.a(R.drawable.icn_powerwhite62);
            break;
          case 63: notificationBuilder.a(R.drawable.icn_powerwhite63);
            break;
          case 64: notificationBuilder.a(R.drawable.icn_powerwhite64);
            break;
          case 65: notificationBuilder.a(R.drawable.icn_powerwhite65);
            break;
          case 66: notificationBuilder.a(R.drawable.icn_powerwhite66);
            break;
          case 67: notificationBuilder.a(R.drawable.icn_powerwhite67);
            break;
          case 68: notificationBuilder.a(R.drawable.icn_powerwhite68);
            break;
          case 69: notificationBuilder.a(R.drawable.icn_powerwhite69);
            break;
          case 70: notificationBuilder.a(R.drawable.icn_powerwhite70);
            break;
          case 71: notificationBuilder.a(R.drawable.icn_powerwhite71);
            break;
          case 72: notificationBuilder.a(R.drawable.icn_powerwhite72);
            break;
          case 73: notificationBuilder.a(R.drawable.icn_powerwhite73);
            break;
          case 74: notificationBuilder.a(R.drawable.icn_powerwhite74);
            break;
          case 75: notificationBuilder.a(R.drawable.icn_powerwhite75);
            break;
          case 76: notificationBuilder.a(R.drawable.icn_powerwhite76);
            break;
          case 77: notificationBuilder.a(R.drawable.icn_powerwhite77);
            break;
          case 78: notificationBuilder.a(R.drawable.icn_powerwhite78);
            break;
          case 79: notificationBuilder.a(R.drawable.icn_powerwhite79);
            break;
          case 80: notificationBuilder.a(R.drawable.icn_powerwhite80);
            break;
          case 81: notificationBuilder.a(R.drawable.icn_powerwhite81);
            break;
          case 82: notificationBuilder.a(R.drawable.icn_powerwhite82);
            break;
          case 83: notificationBuilder.a(R.drawable.icn_powerwhite83);
            break;
          case 84: notificationBuilder.a(R.drawable.icn_powerwhite84);
            break;
          case 85: notificationBuilder.a(R.drawable.icn_powerwhite85);
            break;
          case 86: notificationBuilder.a(R.drawable.icn_powerwhite86);
            break;
          case 87: notificationBuilder.a(R.drawable.icn_powerwhite87);
            break;
          case 88: notificationBuilder.a(R.drawable.icn_powerwhite88);
            break;
          case 89: notificationBuilder.a(R.drawable.icn_powerwhite89);
            break;
          case 90: notificationBuilder.a(R.drawable.icn_powerwhite90);
            break;
          case 91: notificationBuilder.a(R.drawable.icn_powerwhite91);
            break;
          case 92: notificationBuilder.a(R.drawable.icn_powerwhite92);
            break;
          case 93: notificationBuilder.a(R.drawable.icn_powerwhite93);
            break;
          case 94: notificationBuilder.a(R.drawable.icn_powerwhite94);
            break;
          case 95: notificationBuilder.a(R.drawable.icn_powerwhite95);
            break;
          case 96: notificationBuilder.a(R.drawable.icn_powerwhite96);
            break;
          case 97: notificationBuilder.a(R.drawable.icn_powerwhite97);
            break;
          case 98: notificationBuilder.a(R.drawable.icn_powerwhite98);
            break;
          case 99: notificationBuilder.a(R.drawable.icn_powerwhite99);
            break;
          case 100: notificationBuilder.a(R.drawable.icn_powerwhite100);
            break;
          // Any icon_x outside 0..100, such as -1 or 101, shows the launcher icon instead of
          // throwing. This fallback is not logged, so an out-of-range value only shows up
          // visually.
          default: notificationBuilder.a(R.mipmap.ic_launcher);
            break;
        }
      } else {
        // Reached for every status other than 2. style 0 selects the icn_white set, 1 the
        // icn_circlewhite set and 2 the icn_barwhite set. Any other value, such as 3 or -1, falls
        // to the default branch, which uses the icn_white set again. Example: style 2 with icon_x
        // 40 gives icn_barwhite40.
        switch (style) {
          // This mapping is repeated line for line in the default branch below. A change to one
          // has to be made in both, or style 0 and unknown styles will start showing different
          // icons.
          case 0:
            switch (icon_x) {
              case 0: notificationBuilder.a(R.drawable.icn_white00);
                break;
              case 1: notificationBuilder.a(R.drawable.icn_white01);
                break;
              case 2: notificationBuilder.a(R.drawable.icn_white02);
                break;
              case 3: notificationBuilder.a(R.drawable.icn_white03);
                break;
              case 4: notificationBuilder.a(R.drawable.icn_white04);
                break;
              case 5: notificationBuilder.a(R.drawable.icn_white05);
                break;
              case 6: notificationBuilder.a(R.drawable.icn_white06);
                break;
              case 7: notificationBuilder.a(R.drawable.icn_white07);
                break;
              case 8: notificationBuilder.a(R.drawable.icn_white08);
                break;
              case 9: notificationBuilder.a(R.drawable.icn_white09);
                break;
              case 10: notificationBuilder.a(R.drawable.icn_white10);
                break;
              case 11: notificationBuilder.a(R.drawable.icn_white11);
                break;
              case 12: notificationBuilder.a(R.drawable.icn_white12);
                break;
              case 13: notificationBuilder.a(R.drawable.icn_white13);
                break;
              case 14: notificationBuilder.a(R.drawable.icn_white14);
                break;
              case 15: notificationBuilder.a(R.drawable.icn_white15);
                break;
              case 16: notificationBuilder.a(R.drawable.icn_white16);
                break;
              case 17: notificationBuilder.a(R.drawable.icn_white17);
                break;
              case 18: notificationBuilder.a(R.drawable.icn_white18);
                break;
              case 19: notificationBuilder.a(R.drawable.icn_white19);
                break;
              case 20: notificationBuilder.a(R.drawable.icn_white20);
                break;
              case 21: notificationBuilder.a(R.drawable.icn_white21);
                break;
              case 22: notificationBuilder.a(R.drawable.icn_white22);
                break;
              case 23: notificationBuilder.a(R.drawable.icn_white23);
                break;
              case 24: notificationBuilder.a(R.drawable.icn_white24);
                break;
              case 25: notificationBuilder.a(R.drawable.icn_white25);
                break;
              case 26: notificationBuilder.a(R.drawable.icn_white26);
                break;
              case 27: notificationBuilder.a(R.drawable.icn_white27);
                break;
              case 28: notificationBuilder.a(R.drawable.icn_white28);
                break;
              case 29: notificationBuilder.a(R.drawable.icn_white29);
                break;
              case 30: notificationBuilder.a(R.drawable.icn_white30);
                break;
              case 31: notificationBuilder.a(R.drawable.icn_white31);
                break;
              case 32: notificationBuilder.a(R.drawable.icn_white32);
                break;
              case 33: notificationBuilder.a(R.drawable.icn_white33);
                break;
              case 34: notificationBuilder.a(R.drawable.icn_white34);
                break;
              case 35: notificationBuilder.a(R.drawable.icn_white35);
                break;
              case 36: notificationBuilder.a(R.drawable.icn_white36);
                break;
              case 37: notificationBuilder.a(R.drawable.icn_white37);
                break;
              case 38: notificationBuilder.a(R.drawable.icn_white38);
                break;
              case 39: notificationBuilder.a(R.drawable.icn_white39);
                break;
              case 40: notificationBuilder.a(R.drawable.icn_white40);
                break;
              case 41: notificationBuilder.a(R.drawable.icn_white41);
                break;
              case 42: notificationBuilder.a(R.drawable.icn_white42);
                break;
              case 43: notificationBuilder.a(R.drawable.icn_white43);
                break;
              case 44: notificationBuilder.a(R.drawable.icn_white44);
                break;
              case 45: notificationBuilder.a(R.drawable.icn_white45);
                break;
              case 46: notificationBuilder.a(R.drawable.icn_white46);
                break;
              case 47: notificationBuilder.a(R.drawable.icn_white47);
                break;
              case 48: notificationBuilder.a(R.drawable.icn_white48);
                break;
              case 49: notificationBuilder.a(R.drawable.icn_white49);
                break;
              case 50: notificationBuilder.a(R.drawable.icn_white50);
                break;
              case 51: notificationBuilder.a(R.drawable.icn_white51);
                break;
              case 52: notificationBuilder.a(R.drawable.icn_white52);
                break;
              case 53: notificationBuilder.a(R.drawable.icn_white53);
                break;
              case 54: notificationBuilder.a(R.drawable.icn_white54);
                break;
              case 55: notificationBuilder.a(R.drawable.icn_white55);
                break;
              case 56: notificationBuilder.a(R.drawable.icn_white56);
                break;
              case 57: notificationBuilder.a(R.drawable.icn_white57);
                break;
              case 58: notificationBuilder.a(R.drawable.icn_white58);
                break;
              case 59: notificationBuilder.a(R.drawable.icn_white59);
                break;
              case 60: notificationBuilder.a(R.drawable.icn_white60);
                break;
              case 61: notificationBuilder.a(R.drawable.icn_white61);
                break;
              case 62: notificationBuilder.a(R.drawable.icn_white62);
                break;
              case 63: notificationBuilder.a(R.drawable.icn_white63);
                break;
              case 64: notificationBuilder.a(R.drawable.icn_white64);
                break;
              case 65: notificationBuilder.a(R.drawable.icn_white65);
                break;
              case 66: notificationBuilder.a(R.drawable.icn_white66);
                break;
              case 67: notificationBuilder.a(R.drawable.icn_white67);
                break;
              case 68: notificationBuilder.a(R.drawable.icn_white68);
                break;
              case 69: notificationBuilder.a(R.drawable.icn_white69);
                break;
              case 70: notificationBuilder.a(R.drawable.icn_white70);
                break;
              case 71: notificationBuilder.a(R.drawable.icn_white71);
                break;
              case 72: notificationBuilder.a(R.drawable.icn_white72);
                break;
              case 73: notificationBuilder.a(R.drawable.icn_white73);
                break;
              case 74: notificationBuilder.a(R.drawable.icn_white74);
                break;
              case 75: notificationBuilder.a(R.drawable.icn_white75);
                break;
              case 76: notificationBuilder.a(R.drawable.icn_white76);
                break;
              case 77: notificationBuilder.a(R.drawable.icn_white77);
                break;
              case 78: notificationBuilder.a(R.drawable.icn_white78);
                break;
              case 79: notificationBuilder.a(R.drawable.icn_white79);
                break;
              case 80: notificationBuilder.a(R.drawable.icn_white80);
                break;
              case 81: notificationBuilder.a(R.drawable.icn_white81);
                break;
              case 82: notificationBuilder.a(R.drawable.icn_white82);
                break;
              case 83: notificationBuilder.a(R.drawable.icn_white83);
                break;
              case 84: notificationBuilder.a(R.drawable.icn_white84);
                break;
              case 85: notificationBuilder.a(R.drawable.icn_white85);
                break;
              case 86: notificationBuilder.a(R.drawable.icn_white86);
                break;
              case 87: notificationBuilder.a(R.drawable.icn_white87);
                break;
              case 88: notificationBuilder.a(R.drawable.icn_white88);
                break;
              case 89: notificationBuilder.a(R.drawable.icn_white89);
                break;
              case 90: notificationBuilder.a(R.drawable.icn_white90);
                break;
              case 91: notificationBuilder.a(R.drawable.icn_white91);
                break;
              case 92: notificationBuilder.a(R.drawable.icn_white92);
                break;
              case 93: notificationBuilder.a(R.drawable.icn_white93);
                break;
              case 94: notificationBuilder.a(R.drawable.icn_white94);
                break;
              case 95: notificationBuilder.a(R.drawable.icn_white95);
                break;
              case 96: notificationBuilder.a(R.drawable.icn_white96);
                break;
              case 97: notificationBuilder.a(R.drawable.icn_white97);
                break;
              case 98: notificationBuilder.a(R.drawable.icn_white98);
                break;
              case 99: notificationBuilder.a(R.drawable.icn_white99);
                break;
              case 100: notificationBuilder.a(R.drawable.icn_white100);
                break;
              // Same out-of-range rule as the other sets: icon_x below 0 or above 100 gives the
              // launcher icon.
              default: notificationBuilder.a(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Circle set, with the same 0..100 range, the same two-digit padding and the same
          // launcher fallback as the other sets.
          case 1:
            switch (icon_x) {
              case 0: notificationBuilder.a(R.drawable.icn_circlewhite00);
                break;
              case 1: notificationBuilder.a(R.drawable.icn_circlewhite01);
                break;
              case 2: notificationBuilder.a(R.drawable.icn_circlewhite02);
                break;
              case 3: notificationBuilder.a(R.drawable.icn_circlewhite03);
                break;
              case 4: notificationBuilder.a(R.drawable.icn_circlewhite04);
                break;
              case 5: notificationBuilder.a(R.drawable.icn_circlewhite05);
                break;
              case 6: notificationBuilder.a(R.drawable.icn_circlewhite06);
                break;
              case 7: notificationBuilder.a(R.drawable.icn_circlewhite07);
                break;
              case 8: notificationBuilder.a(R.drawable.icn_circlewhite08);
                break;
              case 9: notificationBuilder.a(R.drawable.icn_circlewhite09);
                break;
              case 10: notificationBuilder.a(R.drawable.icn_circlewhite10);
                break;
              case 11: notificationBuilder.a(R.drawable.icn_circlewhite11);
                break;
              case 12: notificationBuilder.a(R.drawable.icn_circlewhite12);
                break;
              case 13: notificationBuilder.a(R.drawable.icn_circlewhite13);
                break;
              case 14: notificationBuilder.a(R.drawable.icn_circlewhite14);
                break;
              case 15: notificationBuilder.a(R.drawable.icn_circlewhite15);
                break;
              case 16: notificationBuilder.a(R.drawable.icn_circlewhite16);
                break;
              case 17: notificationBuilder.a(R.drawable.icn_circlewhite17);
                break;
              case 18: notificationBuilder.a(R.drawable.icn_circlewhite18);
                break;
              case 19: notificationBuilder.a(R.drawable.icn_circlewhite19);
                break;
              case 20: notificationBuilder.a(R.drawable.icn_circlewhite20);
                break;
              case 21: notificationBuilder.a(R.drawable.icn_circlewhite21);
                break;
              case 22: notificationBuilder.a(R.drawable.icn_circlewhite22);
                break;
              case 23: notificationBuilder.a(R.drawable.icn_circlewhite23);
                break;
              case 24: notificationBuilder.a(R.drawable.icn_circlewhite24);
                break;
              case 25: notificationBuilder.a(R.drawable.icn_circlewhite25);
                break;
              case 26: notificationBuilder.a(R.drawable.icn_circlewhite26);
                break;
              case 27: notificationBuilder.a(R.drawable.icn_circlewhite27);
                break;
              case 28: notificationBuilder.a(R.drawable.icn_circlewhite28);
                break;
              case 29: notificationBuilder.a(R.drawable.icn_circlewhite29);
                break;
              case 30: notificationBuilder.a(R.drawable.icn_circlewhite30);
                break;
              case 31: notificationBuilder.a(R.drawable.icn_circlewhite31);
                break;
              case 32: notificationBuilder.a(R.drawable.icn_circlewhite32);
                break;
              case 33: notificationBuilder.a(R.drawable.icn_circlewhite33);
                break;
              case 34: notificationBuilder.a(R.drawable.icn_circlewhite34);
                break;
              case 35: notificationBuilder.a(R.drawable.icn_circlewhite35);
                break;
              case 36: notificationBuilder.a(R.drawable.icn_circlewhite36);
                break;
              case 37: notificationBuilder.a(R.drawable.icn_circlewhite37);
                break;
              case 38: notificationBuilder.a(R.drawable.icn_circlewhite38);
                break;
              case 39: notificationBuilder.a(R.drawable.icn_circlewhite39);
                break;
              case 40: notificationBuilder.a(R.drawable.icn_circlewhite40);
                break;
              case 41: notificationBuilder.a(R.drawable.icn_circlewhite41);
                break;
              case 42: notificationBuilder.a(R.drawable.icn_circlewhite42);
                break;
              case 43: notificationBuilder.a(R.drawable.icn_circlewhite43);
                break;
              case 44: notificationBuilder.a(R.drawable.icn_circlewhite44);
                break;
              case 45: notificationBuilder.a(R.drawable.icn_circlewhite45);
                break;
              case 46: notificationBuilder.a(R.drawable.icn_circlewhite46);
                break;
              case 47: notificationBuilder.a(R.drawable.icn_circlewhite47);
                break;
              case 48: notificationBuilder.a(R.drawable.icn_circlewhite48);
                break;
              case 49: notificationBuilder.a(R.drawable.icn_circlewhite49);
                break;
              case 50: notificationBuilder.a(R.drawable.icn_circlewhite50);
                break;
              case 51: notificationBuilder.a(R.drawable.icn_circlewhite51);
                break;
              case 52: notificationBuilder.a(R.drawable.icn_circlewhite52);
                break;
              case 53: notificationBuilder.a(R.drawable.icn_circlewhite53);
                break;
              case 54: notificationBuilder.a(R.drawable.icn_circlewhite54);
                break;
              case 55: notificationBuilder.a(R.drawable.icn_circlewhite55);
                break;
              case 56: notificationBuilder.a(R.drawable.icn_circlewhite56);
                break;
              case 57: notificationBuilder.a(R.drawable.icn_circlewhite57);
                break;
              case 58: notificationBuilder.a(R.drawable.icn_circlewhite58);
                break;
              case 59: notificationBuilder.a(R.drawable.icn_circlewhite59);
                break;
              case 60: notificationBuilder.a(R.drawable.icn_circlewhite60);
                break;
              case 61: notificationBuilder.a(R.drawable.icn_circlewhite61);
                break;
              case 62: notificationBuilder.a(R.drawable.icn_circlewhite62);
                break;
              case 63: notificationBuilder.a(R.drawable.icn_circlewhite63);
                break;
              case 64: notificationBuilder.a(R.drawable.icn_circlewhite64);
                break;
              case 65: notificationBuilder.a(R.drawable.icn_circlewhite65);
                break;
              case 66: notificationBuilder.a(R.drawable.icn_circlewhite66);
                break;
              case 67: notificationBuilder.a(R.drawable.icn_circlewhite67);
                break;
              case 68: notificationBuilder.a(R.drawable.icn_circlewhite68);
                break;
              case 69: notificationBuilder.a(R.drawable.icn_circlewhite69);
                break;
              case 70: notificationBuilder.a(R.drawable.icn_circlewhite70);
                break;
              case 71: notificationBuilder.a(R.drawable.icn_circlewhite71);
                break;
              case 72: notificationBuilder.a(R.drawable.icn_circlewhite72);
                break;
              case 73: notificationBuilder.a(R.drawable.icn_circlewhite73);
                break;
              case 74: notificationBuilder.a(R.drawable.icn_circlewhite74);
                break;
              case 75: notificationBuilder.a(R.drawable.icn_circlewhite75);
                break;
              case 76: notificationBuilder.a(R.drawable.icn_circlewhite76);
                break;
              case 77: notificationBuilder.a(R.drawable.icn_circlewhite77);
                break;
              case 78: notificationBuilder.a(R.drawable.icn_circlewhite78);
                break;
              case 79: notificationBuilder.a(R.drawable.icn_circlewhite79);
                break;
              case 80: notificationBuilder.a(R.drawable.icn_circlewhite80);
                break;
              case 81: notificationBuilder.a(R.drawable.icn_circlewhite81);
                break;
              case 82: notificationBuilder.a(R.drawable.icn_circlewhite82);
                break;
              case 83: notificationBuilder.a(R.drawable.icn_circlewhite83);
                break;
              case 84: notificationBuilder.a(R.drawable.icn_circlewhite84);
                break;
              case 85: notificationBuilder.a(R.drawable.icn_circlewhite85);
                break;
              case 86: notificationBuilder.a(R.drawable.icn_circlewhite86);
                break;
              case 87: notificationBuilder.a(R.drawable.icn_circlewhite87);
                break;
              case 88: notificationBuilder.a(R.drawable.icn_circlewhite88);
                break;
              case 89: notificationBuilder.a(R.drawable.icn_circlewhite89);
                break;
              case 90: notificationBuilder.a(R.drawable.icn_circlewhite90);
                break;
              case 91: notificationBuilder.a(R.drawable.icn_circlewhite91);
                break;
              case 92: notificationBuilder.a(R.drawable.icn_circlewhite92);
                break;
              case 93: notificationBuilder.a(R.drawable.icn_circlewhite93);
                break;
              case 94: notificationBuilder.a(R.drawable.icn_circlewhite94);
                break;
              case 95: notificationBuilder.a(R.drawable.icn_circlewhite95);
                break;
              case 96: notificationBuilder.a(R.drawable.icn_circlewhite96);
                break;
              case 97: notificationBuilder.a(R.drawable.icn_circlewhite97);
                break;
              case 98: notificationBuilder.a(R.drawable.icn_circlewhite98);
                break;
              case 99: notificationBuilder.a(R.drawable.icn_circlewhite99);
                break;
              case 100: notificationBuilder.a(R.drawable.icn_circlewhite100);
                break;
              default: notificationBuilder.a(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Bar set, with the same 0..100 range, the same two-digit padding and the same launcher
          // fallback as the other sets.
          case 2:
            switch (icon_x) {
              case 0: notificationBuilder.a(R.drawable.icn_barwhite00);
                break;
              case 1: notificationBuilder.a(R.drawable.icn_barwhite01);
                break;
              case 2: notificationBuilder.a(R.drawable.icn_barwhite02);
                break;
              case 3: notificationBuilder.a(R.drawable.icn_barwhite03);
                break;
              case 4: notificationBuilder.a(R.drawable.icn_barwhite04);
                break;
              case 5: notificationBuilder.a(R.drawable.icn_barwhite05);
                break;
              case 6: notificationBuilder.a(R.drawable.icn_barwhite06);
                break;
              case 7: notificationBuilder.a(R.drawable.icn_barwhite07);
                break;
              case 8: notificationBuilder.a(R.drawable.icn_barwhite08);
                break;
              case 9: notificationBuilder.a(R.drawable.icn_barwhite09);
                break;
              case 10: notificationBuilder.a(R.drawable.icn_barwhite10);
                break;
              case 11: notificationBuilder.a(R.drawable.icn_barwhite11);
                break;
              case 12: notificationBuilder.a(R.drawable.icn_barwhite12);
                break;
              case 13: notificationBuilder.a(R.drawable.icn_barwhite13);
                break;
              case 14: notificationBuilder.a(R.drawable.icn_barwhite14);
                break;
              case 15: notificationBuilder.a(R.drawable.icn_barwhite15);
                break;
              case 16: notificationBuilder.a(R.drawable.icn_barwhite16);
                break;
              case 17: notificationBuilder.a(R.drawable.icn_barwhite17);
                break;
              case 18: notificationBuilder.a(R.drawable.icn_barwhite18);
                break;
              case 19: notificationBuilder.a(R.drawable.icn_barwhite19);
                break;
              case 20: notificationBuilder.a(R.drawable.icn_barwhite20);
                break;
              case 21: notificationBuilder.a(R.drawable.icn_barwhite21);
                break;
              case 22: notificationBuilder.a(R.drawable.icn_barwhite22);
                break;
              case 23: notificationBuilder.a(R.drawable.icn_barwhite23);
                break;
              case 24: notificationBuilder.a(R.drawable.icn_barwhite24);
                break;
              case 25: notificationBuilder.a(R.drawable.icn_barwhite25);
                break;
              case 26: notificationBuilder.a(R.drawable.icn_barwhite26);
                break;
              case 27: notificationBuilder.a(R.drawable.icn_barwhite27);
                break;
              case 28: notificationBuilder.a(R.drawable.icn_barwhite28);
                break;
              case 29: notificationBuilder.a(R.drawable.icn_barwhite29);
                break;
              case 30: notificationBuilder.a(R.drawable.icn_barwhite30);
                break;
              case 31: notificationBuilder.a(R.drawable.icn_barwhite31);
                break;
              case 32: notificationBuilder.a(R.drawable.icn_barwhite32);
                break;
              case 33: notificationBuilder.a(R.drawable.icn_barwhite33);
                break;
              case 34: notificationBuilder.a(R.drawable.icn_barwhite34);
                break;
              case 35: notificationBuilder.a(R.drawable.icn_barwhite35);
                break;
              case 36: notificationBuilder.a(R.drawable.icn_barwhite36);
                break;
              case 37: notificationBuilder.a(R.drawable.icn_barwhite37);
                break;
              case 38: notificationBuilder.a(R.drawable.icn_barwhite38);
                break;
              case 39: notificationBuilder.a(R.drawable.icn_barwhite39);
                break;
              case 40: notificationBuilder.a(R.drawable.icn_barwhite40);
                break;
              case 41: notificationBuilder.a(R.drawable.icn_barwhite41);
                break;
              case 42: notificationBuilder.a(R.drawable.icn_barwhite42);
                break;
              case 43: notificationBuilder.a(R.drawable.icn_barwhite43);
                break;
              case 44: notificationBuilder.a(R.drawable.icn_barwhite44);
                break;
              case 45: notificationBuilder.a(R.drawable.icn_barwhite45);
                break;
              case 46: notificationBuilder.a(R.drawable.icn_barwhite46);
                break;
              case 47: notificationBuilder.a(R.drawable.icn_barwhite47);
                break;
              case 48: notificationBuilder.a(R.drawable.icn_barwhite48);
                break;
              case 49: notificationBuilder.a(R.drawable.icn_barwhite49);
                break;
              case 50: notificationBuilder.a(R.drawable.icn_barwhite50);
                break;
              case 51: notificationBuilder.a(R.drawable.icn_barwhite51);
                break;
              case 52: notificationBuilder.a(R.drawable.icn_barwhite52);
                break;
              case 53: notificationBuilder.a(R.drawable.icn_barwhite53);
                break;
              case 54: notificationBuilder.a(R.drawable.icn_barwhite54);
                break;
              case 55: notificationBuilder.a(R.drawable.icn_barwhite55);
                break;
              case 56: notificationBuilder.a(R.drawable.icn_barwhite56);
                break;
              case 57: notificationBuilder.a(R.drawable.icn_barwhite57);
                break;
              case 58: notificationBuilder.a(R.drawable.icn_barwhite58);
                break;
              case 59: notificationBuilder.a(R.drawable.icn_barwhite59);
                break;
              case 60: notificationBuilder.a(R.drawable.icn_barwhite60);
                break;
              case 61: notificationBuilder.a(R.drawable.icn_barwhite61);
                break;
              case 62: notificationBuilder.a(R.drawable.icn_barwhite62);
                break;
              case 63: notificationBuilder.a(R.drawable.icn_barwhite63);
                break;
              case 64: notificationBuilder.a(R.drawable.icn_barwhite64);
                break;
              case 65: notificationBuilder.a(R.drawable.icn_barwhite65);
                break;
              case 66: notificationBuilder.a(R.drawable.icn_barwhite66);
                break;
              case 67: notificationBuilder.a(R.drawable.icn_barwhite67);
                break;
              case 68: notificationBuilder.a(R.drawable.icn_barwhite68);
                break;
              case 69: notificationBuilder.a(R.drawable.icn_barwhite69);
                break;
              case 70: notificationBuilder.a(R.drawable.icn_barwhite70);
                break;
              case 71: notificationBuilder.a(R.drawable.icn_barwhite71);
                break;
              case 72: notificationBuilder.a(R.drawable.icn_barwhite72);
                break;
              case 73: notificationBuilder.a(R.drawable.icn_barwhite73);
                break;
              case 74: notificationBuilder.a(R.drawable.icn_barwhite74);
                break;
              case 75: notificationBuilder.a(R.drawable.icn_barwhite75);
                break;
              case 76: notificationBuilder.a(R.drawable.icn_barwhite76);
                break;
              case 77: notificationBuilder.a(R.drawable.icn_barwhite77);
                break;
              case 78: notificationBuilder.a(R.drawable.icn_barwhite78);
                break;
              case 79: notificationBuilder.a(R.drawable.icn_barwhite79);
                break;
              case 80: notificationBuilder.a(R.drawable.icn_barwhite80);
                break;
              case 81: notificationBuilder.a(R.drawable.icn_barwhite81);
                break;
              case 82: notificationBuilder.a(R.drawable.icn_barwhite82);
                break;
              case 83: notificationBuilder.a(R.drawable.icn_barwhite83);
                break;
              case 84: notificationBuilder.a(R.drawable.icn_barwhite84);
                break;
              case 85: notificationBuilder.a(R.drawable.icn_barwhite85);
                break;
              case 86: notificationBuilder.a(R.drawable.icn_barwhite86);
                break;
              case 87: notificationBuilder.a(R.drawable.icn_barwhite87);
                break;
              case 88: notificationBuilder.a(R.drawable.icn_barwhite88);
                break;
              case 89: notificationBuilder.a(R.drawable.icn_barwhite89);
                break;
              case 90: notificationBuilder.a(R.drawable.icn_barwhite90);
                break;
              case 91: notificationBuilder.a(R.drawable.icn_barwhite91);
                break;
              case 92: notificationBuilder.a(R.drawable.icn_barwhite92);
                break;
              case 93: notificationBuilder.a(R.drawable.icn_barwhite93);
                break;
              case 94: notificationBuilder.a(R.drawable.icn_barwhite94);
                break;
              case 95: notificationBuilder.a(R.drawable.icn_barwhite95);
                break;
              case 96: notificationBuilder.a(R.drawable.icn_barwhite96);
                break;
              case 97: notificationBuilder.a(R.drawable.icn_barwhite97);
                break;
              case 98: notificationBuilder.a(R.drawable.icn_barwhite98);
                break;
              case 99: notificationBuilder.a(R.drawable.icn_barwhite99);
                break;
              case 100: notificationBuilder.a(R.drawable.icn_barwhite100);
                break;
              default: notificationBuilder.a(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Unknown style values reuse the icn_white set of case 0 instead of the launcher icon.
          // So a bad style still shows a level icon, and only a bad icon_x shows the launcher
          // icon.
          default:
            switch (icon_x) {
              case 0: notificationBuilder.a(R.drawable.icn_white00);
                break;
              case 1: notificationBuilder.a(R.drawable.icn_white01);
                break;
              case 2: notificationBuilder.a(R.drawable.icn_white02);
                break;
              case 3: notificationBuilder.a(R.drawable.icn_white03);
                break;
              case 4: notificationBuilder.a(R.drawable.icn_white04);
                break;
              case 5: notificationBuilder.a(R.drawable.icn_white05);
                break;
              case 6: notificationBuilder.a(R.drawable.icn_white06);
                break;
              case 7: notificationBuilder.a(R.drawable.icn_white07);
                break;
              case 8: notificationBuilder.a(R.drawable.icn_white08);
                break;
              case 9: notificationBuilder.a(R.drawable.icn_white09);
                break;
              case 10: notificationBuilder.a(R.drawable.icn_white10);
                break;
              case 11: notificationBuilder.a(R.drawable.icn_white11);
                break;
              case 12: notificationBuilder.a(R.drawable.icn_white12);
                break;
              case 13: notificationBuilder.a(R.drawable.icn_white13);
                break;
              case 14: notificationBuilder.a(R.drawable.icn_white14);
                break;
              case 15: notificationBuilder.a(R.drawable.icn_white15);
                break;
              case 16: notificationBuilder.a(R.drawable.icn_white16);
                break;
              case 17: notificationBuilder.a(R.drawable.icn_white17);
                break;
              case 18: notificationBuilder.a(R.drawable.icn_white18);
                break;
              case 19: notificationBuilder.a(R.drawable.icn_white19);
                break;
              case 20: notificationBuilder.a(R.drawable.icn_white20);
                break;
              case 21: notificationBuilder.a(R.drawable.icn_white21);
                break;
              case 22: notificationBuilder.a(R.drawable.icn_white22);
                break;
              case 23: notificationBuilder.a(R.drawable.icn_white23);
                break;
              case 24: notificationBuilder.a(R.drawable.icn_white24);
                break;
              case 25: notificationBuilder.a(R.drawable.icn_white25);
                break;
              case 26: notificationBuilder.a(R.drawable.icn_white26);
                break;
              case 27: notificationBuilder.a(R.drawable.icn_white27);
                break;
              case 28: notificationBuilder.a(R.drawable.icn_white28);
                break;
              case 29: notificationBuilder.a(R.drawable.icn_white29);
                break;
              case 30: notificationBuilder.a(R.drawable.icn_white30);
                break;
              case 31: notificationBuilder.a(R.drawable.icn_white31);
                break;
              case 32: notificationBuilder.a(R.drawable.icn_white32);
                break;
              case 33: notificationBuilder.a(R.drawable.icn_white33);
                break;
              case 34: notificationBuilder.a(R.drawable.icn_white34);
                break;
              case 35: notificationBuilder.a(R.drawable.icn_white35);
                break;
              case 36: notificationBuilder.a(R.drawable.icn_white36);
                break;
              case 37: notificationBuilder.a(R.drawable.icn_white37);
                break;
              case 38: notificationBuilder.a(R.drawable.icn_white38);
                break;
              case 39: notificationBuilder.a(R.drawable.icn_white39);
                break;
              case 40: notificationBuilder.a(R.drawable.icn_white40);
                break;
              case 41: notificationBuilder.a(R.drawable.icn_white41);
                break;
              case 42: notificationBuilder.a(R.drawable.icn_white42);
                break;
              case 43: notificationBuilder.a(R.drawable.icn_white43);
                break;
              case 44: notificationBuilder.a(R.drawable.icn_white44);
                break;
              case 45: notificationBuilder.a(R.drawable.icn_white45);
                break;
              case 46: notificationBuilder.a(R.drawable.icn_white46);
                break;
              case 47: notificationBuilder.a(R.drawable.icn_white47);
                break;
              case 48: notificationBuilder.a(R.drawable.icn_white48);
                break;
              case 49: notificationBuilder.a(R.drawable.icn_white49);
                break;
              case 50: notificationBuilder.a(R.drawable.icn_white50);
                break;
              case 51: notificationBuilder.a(R.drawable.icn_white51);
                break;
              case 52: notificationBuilder.a(R.drawable.icn_white52);
                break;
              case 53: notificationBuilder.a(R.drawable.icn_white53);
                break;
              case 54: notificationBuilder.a(R.drawable.icn_white54);
                break;
              case 55: notificationBuilder.a(R.drawable.icn_white55);
                break;
              case 56: notificationBuilder.a(R.drawable.icn_white56);
                break;
              case 57: notificationBuilder.a(R.drawable.icn_white57);
                break;
              case 58: notificationBuilder.a(R.drawable.icn_white58);
                break;
              case 59: notificationBuilder.a(R.drawable.icn_white59);
                break;
              case 60: notificationBuilder.a(R.drawable.icn_white60);
                break;
              case 61: notificationBuilder.a(R.drawable.icn_white61);
                break;
              case 62: notificationBuilder.a(R.drawable.icn_white62);
                break;
              case 63: notificationBuilder.a(R.drawable.icn_white63);
                break;
              case 64: notificationBuilder.a(R.drawable.icn_white64);
                break;
              case 65: notificationBuilder.a(R.drawable.icn_white65);
                break;
              case 66: notificationBuilder.a(R.drawable.icn_white66);
                break;
              case 67: notificationBuilder.a(R.drawable.icn_white67);
                break;
              case 68: notificationBuilder.a(R.drawable.icn_white68);
                break;
              case 69: notificationBuilder.a(R.drawable.icn_white69);
                break;
              case 70: notificationBuilder.a(R.drawable.icn_white70);
                break;
              case 71: notificationBuilder.a(R.drawable.icn_white71);
                break;
              case 72: notificationBuilder.a(R.drawable.icn_white72);
                break;
              case 73: notificationBuilder.a(R.drawable.icn_white73);
                break;
              case 74: notificationBuilder.a(R.drawable.icn_white74);
                break;
              case 75: notificationBuilder.a(R.drawable.icn_white75);
                break;
              case 76: notificationBuilder.a(R.drawable.icn_white76);
                break;
              case 77: notificationBuilder.a(R.drawable.icn_white77);
                break;
              case 78: notificationBuilder.a(R.drawable.icn_white78);
                break;
              case 79: notificationBuilder.a(R.drawable.icn_white79);
                break;
              case 80: notificationBuilder.a(R.drawable.icn_white80);
                break;
              case 81: notificationBuilder.a(R.drawable.icn_white81);
                break;
              case 82: notificationBuilder.a(R.drawable.icn_white82);
                break;
              case 83: notificationBuilder.a(R.drawable.icn_white83);
                break;
              case 84: notificationBuilder.a(R.drawable.icn_white84);
                break;
              case 85: notificationBuilder.a(R.drawable.icn_white85);
                break;
              case 86: notificationBuilder.a(R.drawable.icn_white86);
                break;
              case 87: notificationBuilder.a(R.drawable.icn_white87);
                break;
              case 88: notificationBuilder.a(R.drawable.icn_white88);
                break;
              case 89: notificationBuilder.a(R.drawable.icn_white89);
                break;
              case 90: notificationBuilder.a(R.drawable.icn_white90);
                break;
              case 91: notificationBuilder.a(R.drawable.icn_white91);
                break;
              case 92: notificationBuilder.a(R.drawable.icn_white92);
                break;
              case 93: notificationBuilder.a(R.drawable.icn_white93);
                break;
              case 94: notificationBuilder.a(R.drawable.icn_white94);
                break;
              case 95: notificationBuilder.a(R.drawable.icn_white95);
                break;
              case 96: notificationBuilder.a(R.drawable.icn_white96);
                break;
              case 97: notificationBuilder.a(R.drawable.icn_white97);
                break;
              case 98: notificationBuilder.a(R.drawable.icn_white98);
                break;
              case 99: notificationBuilder.a(R.drawable.icn_white99);
                break;
              case 100: notificationBuilder.a(R.drawable.icn_white100);
                break;
              // Launcher fallback for icon_x outside 0..100 when style is not 0, 1 or 2.
              default: notificationBuilder.a(R.mipmap.ic_launcher);
                break;
            }
            break;
        }
      }
    } catch (Exception e) {
      // Recorded under the name "inizialize_icon", not the method's own name, so anything matching
      // log entries has to use that exact string. e.getMessage() may be null, so the entry can
      // carry no detail. After logging, the method returns normally, and the caller cannot tell
      // that the icon was not changed.
      prefs.writeLog(
        context, "ER", "SrvMain",
        "inizialize_icon",
        e.getMessage());
    }

  }


  /*-----------------------------------
   * CLEAN DATABASE
   */

  private void cleanDatabase(long hours) {
    // hours is handed to CleanDbThread unchanged. Zero, negative and very large values are not
    // checked or clamped here. The method returns as soon as start() returns, so the caller cannot
    // assume any cleanup has finished by then.
    try {
      // A new instance is created on every call. Nothing here checks whether one started by an
      // earlier call is still running.
      CleanDbThread dbThread = new CleanDbThread(hours);
      dbThread.start();
    } catch (Exception e) {
      // Only exceptions thrown while constructing the object or calling start() reach this catch,
      // and they are logged as "clean_db". If the cleanup work runs on another thread, failures
      // there do not come back to this method.
      prefs.writeLog(
        context, "ER", "SrvMain",
        "clean_db",
        e.getMessage());

    }
  }


}
