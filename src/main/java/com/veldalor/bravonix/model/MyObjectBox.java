package com.veldalor.bravonix.model;

import helpers.ModelHelper;

import android.support.v4.media.session.a_2;

import io.objectbox.d;
import io.objectbox.f_2;

import java.nio.Buffer;

import flatbuffers.FlatBufferBuilder;

/**
 * Defines the ObjectBox model of all entities and provides the store builder.
 */
public class MyObjectBox {
    /**
     * Builds the serialized ObjectBox model as a byte array. Entity and property ids and uids here
     * must stay matched to the generated `_` classes registered in builder(); changing one side
     * alone makes the two disagree.
     */
    private static byte[] getModel() {
        f_2 modelBuilder = new f_2();
        // Last entity, index and relation ids with their uids
        modelBuilder.c = 21;
        modelBuilder.d = 6393502008837836037L;
        modelBuilder.e = 0;
        modelBuilder.f = 0L;
        // Relation id 1 with this uid is the pair AppFolder uses for its "g2Apps" relation. It is
        // the only relation built here.
        modelBuilder.g = 1;
        modelBuilder.h = 686039029002943938L;

        // The entities are built in the same alphabetical order that builder() registers them in.
        // Entity ids do not follow this order: ChineseGuide is 16, G2App is 6, VPNProtectedUrl is
        // 21.
        buildEntityAppClass(modelBuilder);
        buildEntityAppFolder(modelBuilder);
        buildEntityAppWords(modelBuilder);
        buildEntityBlockName(modelBuilder);
        buildEntityChineseDevice(modelBuilder);
        buildEntityChineseGuide(modelBuilder);
        buildEntityChromeFilterItem(modelBuilder);
        buildEntityExecutedMdmCommand(modelBuilder);
        buildEntityG2App(modelBuilder);
        buildEntityGeneralSettings(modelBuilder);
        buildEntityKSPackage(modelBuilder);
        buildEntityMdmLine(modelBuilder);
        buildEntityScreenBlock(modelBuilder);
        buildEntitySecLine(modelBuilder);
        buildEntitySpecialBlockPkg(modelBuilder);
        buildEntityTelegramFilterItem(modelBuilder);
        buildEntityUserSettings(modelBuilder);
        buildEntityVPNProtectedUrl(modelBuilder);
        buildEntityWebViewWL(modelBuilder);
        buildEntityWebWords(modelBuilder);
        buildEntityWebWordsClass(modelBuilder);

        // Write the model table and finish the flat buffer
        FlatBufferBuilder bufferBuilder = modelBuilder.a;
        // FlatBuffers forbids creating a string or vector while a table is open. Both offsets are
        // therefore taken before startTable.
        int nameOffset = bufferBuilder.createString("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        // The table reserves 9 field slots. Fields 0 to 5 and 7 are written below, and slot 6
        // never is.
        bufferBuilder.startTable(9);
        bufferBuilder.addOffset(1, nameOffset);
        bufferBuilder.addInt(0, (int) 2L);
        boolean forceDefaults = bufferBuilder.forceDefaults;
        // Field 2 is written by hand: align to 8, store the long, then record the slot. addLong
        // would leave the field out when the value equals its default, but this sequence always
        // writes the 1.
        bufferBuilder.prep(8, 0);
        bufferBuilder.buffer.putLong(bufferBuilder.space -= 8, 1L);
        bufferBuilder.slot(2);
        bufferBuilder.addOffset(3, entitiesOffset);
        Integer lastEntityId = modelBuilder.c;
        // c, e and g are all assigned above, so each of the three id/uid structs is always added
        // here. The null checks only matter if an assignment is removed.
        if (lastEntityId != null) {
            bufferBuilder.addStruct(4, a_2.m(bufferBuilder, lastEntityId.intValue(), modelBuilder.d));
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            bufferBuilder.addStruct(5, a_2.m(bufferBuilder, lastIndexId.intValue(), modelBuilder.f));
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            bufferBuilder.addStruct(7, a_2.m(bufferBuilder, lastRelationId.intValue(), modelBuilder.h));
        }
        int modelOffset = bufferBuilder.endTable();
        // These steps do what FlatBufferBuilder.finish does. Align for the root offset, then write
        // the distance from that word to the model table. If offset() is 200 and modelOffset is
        // 180, the stored value is 200 - 180 + 4 = 24, because putInt moves the position 4
        // further.
        bufferBuilder.prep(bufferBuilder.minAlign, 4);
        bufferBuilder.prep(4, 0);
        bufferBuilder.putInt(bufferBuilder.offset() - modelOffset + 4);
        ((Buffer) bufferBuilder.buffer).position(bufferBuilder.space);
        bufferBuilder.finished = true;
        return bufferBuilder.sizedByteArray();
    }

    /**
     * Same pattern for every entity. The pair given to f is always the highest property id and
     * that property's uid; here (3, 2360921496284004864L) belongs to "appClass". Adding a property
     * with a higher id means updating that pair too.
     */
    private static void buildEntityAppClass(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "AppClass");
        entityBuilder.e(1, 7868776248796792919L);
        entityBuilder.f(3, 2360921496284004864L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 1042572708601706505L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 5037604320618331413L);
        entityBuilder.g(9, "appClass").b(3, 2360921496284004864L);
        entityBuilder.c();
    }

    private static void buildEntityAppFolder(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "AppFolder");
        entityBuilder.e(2, 5456879406461541939L);
        entityBuilder.f(3, 5325708403632124716L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 2217190415157042168L);
        propertyBuilder.a(129);
        entityBuilder.g(5, "number").b(2, 7079675665695934578L);
        entityBuilder.g(9, "name").b(3, 5325708403632124716L);
        entityBuilder.b();
        entityBuilder.a();
        // To-many relation "g2Apps" pointing to G2App
        FlatBufferBuilder bufferBuilder = modelBuilder.a;
        int nameOffset = bufferBuilder.createString("g2Apps");
        bufferBuilder.startTable(3);
        bufferBuilder.addOffset(1, nameOffset);
        // Slot 0 holds relation id 1 with the uid also recorded in getModel as the last relation
        // id.
        bufferBuilder.addStruct(0, a_2.m(bufferBuilder, 1, 686039029002943938L));
        // Slot 2 holds the pair G2App passes to its own e(6, 8875048011742288043L), which ties
        // this relation to that entity.
        bufferBuilder.addStruct(2, a_2.m(bufferBuilder, 6, 8875048011742288043L));
        // The finished table's offset is added to entityBuilder.c before the closing c() call.
        entityBuilder.c.add(Integer.valueOf(bufferBuilder.endTable()));
        entityBuilder.c();
    }

    private static void buildEntityAppWords(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "AppWords");
        entityBuilder.e(3, 5956030100829427553L);
        entityBuilder.f(4, 8191106028235543097L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 4160130445920362039L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 5625322521873352307L);
        entityBuilder.g(9, "words").b(3, 6675356112607244142L);
        entityBuilder.g(9, "wordClass").b(4, 8191106028235543097L);
        entityBuilder.c();
    }

    private static void buildEntityBlockName(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "BlockName");
        entityBuilder.e(4, 2688817076411634770L);
        entityBuilder.f(4, 4928308389948495692L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 4814225458423246323L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "name").b(2, 750289066342366732L);
        entityBuilder.g(5, "Is10MinBlock").b(3, 8633290589705088636L);
        entityBuilder.g(5, "exact").b(4, 4928308389948495692L);
        entityBuilder.c();
    }

    private static void buildEntityChineseDevice(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "ChineseDevice");
        entityBuilder.e(5, 6033435299318698338L);
        entityBuilder.f(2, 5046038295304379991L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 5234383219176900342L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "name").b(2, 5046038295304379991L);
        entityBuilder.c();
    }

    private static void buildEntityChineseGuide(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "ChineseGuide");
        entityBuilder.e(16, 7464655110200030542L);
        entityBuilder.f(5, 2096950642661384270L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 6674413961099967496L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 4928138336457834720L);
        entityBuilder.g(9, "classes").b(3, 6846736896956766140L);
        entityBuilder.g(9, "message").b(4, 364611456822043137L);
        entityBuilder.g(5, "seder").b(5, 2096950642661384270L);
        entityBuilder.c();
    }

    private static void buildEntityChromeFilterItem(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "ChromeFilterItem");
        entityBuilder.e(17, 1413119418556372828L);
        entityBuilder.f(2, 5917072155406318817L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 5800405462758521837L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "url").b(2, 5917072155406318817L);
        entityBuilder.c();
    }

    private static void buildEntityExecutedMdmCommand(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "ExecutedMdmCommand");
        entityBuilder.e(19, 4929492038697592914L);
        entityBuilder.f(4, 679918087686444905L);
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 3372540146041860731L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "command").b(2, 4724494087758666158L);
        entityBuilder.g(9, "command_param").b(3, 40655608035999412L);
        entityBuilder.g(6, "executedAt").b(4, 679918087686444905L);
        entityBuilder.c();
    }

    private static void buildEntityG2App(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "G2App");
        entityBuilder.e(6, 8875048011742288043L);
        entityBuilder.f(19, 5315994253012427233L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 2876828720989573680L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "name").b(2, 8207970202531573398L);
        entityBuilder.g(9, "text").b(3, 4745850984758467795L);
        entityBuilder.g(9, "logo").b(4, 3750594099674999926L);
        entityBuilder.g(9, "screen").b(5, 7067621717429454102L);
        entityBuilder.g(9, "download").b(6, 8047886482560792550L);
        entityBuilder.g(9, "date").b(7, 6403400506844755457L);
        entityBuilder.g(9, "lastUpdate").b(8, 8731714372816024499L);
        entityBuilder.g(9, "version").b(9, 4588737742359539428L);
        entityBuilder.g(9, "size").b(10, 8677738632257813901L);
        entityBuilder.g(9, "pkg").b(11, 6516172943818175443L);
        entityBuilder.g(5, "level_kp").b(12, 2207055082871589390L);
        entityBuilder.g(5, "level_smart").b(13, 8080990902474886079L);
        entityBuilder.g(5, "level_type").b(14, 7247163730506260287L);
        entityBuilder.g(5, "folder").b(15, 7887902875727346154L);
        entityBuilder.g(5, "home").b(16, 4302012011845350172L);
        entityBuilder.g(5, "free").b(17, 6409806892318154751L);
        entityBuilder.g(5, "personal").b(18, 1278648163758065361L);
        entityBuilder.g(9, "google_play_name").b(19, 5315994253012427233L);
        entityBuilder.c();
    }

    private static void buildEntityGeneralSettings(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "GeneralSettings");
        entityBuilder.e(7, 2715272433367326122L);
        entityBuilder.f(7, 202404022166648898L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 3144253049347655628L);
        // Unlike every other entity, the id property here gets 1 rather than 129.
        propertyBuilder.a(1);
        // Property ids 3 to 5 are unused. The f(7, ...) pair matches "ChromeWhiteCloseDelay", the
        // highest id.
        entityBuilder.g(5, "ActionsToAllowOnGP").b(2, 9218302310168627660L);
        entityBuilder.g(5, "ChromeBackDelay").b(6, 6197840475718234869L);
        entityBuilder.g(5, "ChromeWhiteCloseDelay").b(7, 202404022166648898L);
        entityBuilder.c();
    }

    private static void buildEntityKSPackage(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "KSPackage");
        entityBuilder.e(8, 1136832032107785330L);
        entityBuilder.f(4, 3300853769124235440L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 8650149572280811207L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "name").b(2, 6768904136010249300L);
        entityBuilder.g(5, "level").b(3, 3521206254790327917L);
        entityBuilder.g(5, "toChrome").b(4, 3300853769124235440L);
        entityBuilder.c();
    }

    private static void buildEntityMdmLine(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "MdmLine");
        entityBuilder.e(20, 2984532581732632128L);
        entityBuilder.f(3, 6733201825678042501L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 3318428861153642696L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "command").b(2, 4061367384886542997L);
        entityBuilder.g(9, "command_param").b(3, 6733201825678042501L);
        entityBuilder.c();
    }

    private static void buildEntityScreenBlock(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "ScreenBlock");
        entityBuilder.e(9, 2288998234615310426L);
        entityBuilder.f(11, 6427299867834468469L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 2773912970510047583L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 3387813843599881218L);
        entityBuilder.g(9, "cls").b(3, 8189678779922346393L);
        entityBuilder.g(5, "x_1").b(4, 1949741595010292143L);
        entityBuilder.g(5, "x_2").b(5, 7907122644194941497L);
        entityBuilder.g(5, "y_1").b(6, 7111945217306695791L);
        entityBuilder.g(5, "y_2").b(7, 6878983685058725058L);
        entityBuilder.g(5, "level").b(8, 2940179409353652275L);
        entityBuilder.g(5, "heb").b(9, 994790253538117062L);
        entityBuilder.g(5, "white").b(10, 2390829127151760743L);
        entityBuilder.g(5, "rotation").b(11, 6427299867834468469L);
        entityBuilder.c();
    }

    private static void buildEntitySecLine(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "SecLine");
        entityBuilder.e(10, 4607676340741560950L);
        // Here 33 is the id of "not_in_permissions_int", the last property. Ids 24, 29 and 32 do
        // not appear, and ids 18 to 21 are declared out of numeric order. Ids, not declaration
        // order, identify each property.
        entityBuilder.f(33, 1616964721849039084L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 6101129629542707585L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 5060002723952364042L);
        entityBuilder.g(9, "cls").b(3, 4162428225343310566L);
        entityBuilder.g(9, "words").b(4, 5198650677921716148L);
        entityBuilder.g(5, "level_kp").b(5, 6123068952168445366L);
        entityBuilder.g(5, "level_magen").b(6, 8528014152833735309L);
        entityBuilder.g(5, "level_type").b(7, 5388841996073020572L);
        entityBuilder.g(5, "web").b(8, 7346269152221925278L);
        entityBuilder.g(5, "text").b(9, 6383247151767319513L);
        entityBuilder.g(5, "exact").b(10, 8702364240528087915L);
        entityBuilder.g(5, "withSpaces").b(11, 42158902026298940L);
        entityBuilder.g(5, "needTwice").b(12, 7280191570610944140L);
        entityBuilder.g(5, "shopping").b(13, 7348556772927684431L);
        entityBuilder.g(5, "news").b(14, 6632401256356299585L);
        entityBuilder.g(5, "screen").b(15, 1500402809273651647L);
        entityBuilder.g(5, "toChrome").b(16, 6768510339226019216L);
        entityBuilder.g(5, "Is10MinBlock").b(17, 8318918097453422561L);
        entityBuilder.g(5, "special_block").b(19, 5832749552034419408L);
        entityBuilder.g(5, "white").b(21, 8842052831045052225L);
        entityBuilder.g(9, "id_user").b(18, 1557532031117105550L);
        entityBuilder.g(9, "type_event").b(20, 4222174999578939589L);
        entityBuilder.g(9, "block_msg").b(22, 8330195378880066720L);
        entityBuilder.g(9, "auto_click").b(23, 2611120372833528655L);
        entityBuilder.g(5, "to_search").b(25, 8833901767457095424L);
        entityBuilder.g(9, "start_block").b(26, 3468533310586248792L);
        entityBuilder.g(9, "stop_block").b(27, 3653773757154882900L);
        entityBuilder.g(5, "enable_block").b(28, 6065140542493742898L);
        entityBuilder.g(9, "endBlock").b(30, 2754484621772192385L);
        entityBuilder.g(1, "not_in_permissions").b(31, 6886976438506527758L);
        entityBuilder.g(5, "not_in_permissions_int").b(33, 1616964721849039084L);
        entityBuilder.c();
    }

    private static void buildEntitySpecialBlockPkg(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "SpecialBlockPkg");
        entityBuilder.e(15, 6651854398248260180L);
        entityBuilder.f(2, 1365457990515213401L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 3243462653857640733L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 1365457990515213401L);
        entityBuilder.c();
    }

    private static void buildEntityTelegramFilterItem(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "TelegramFilterItem");
        entityBuilder.e(18, 2218940011736011713L);
        entityBuilder.f(4, 7946283354485385481L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 7051248465895379109L);
        propertyBuilder.a(129);
        // Property ids 2 and 3 are not used. The f(4, ...) pair matches this property.
        entityBuilder.g(9, "chatIdStr").b(4, 7946283354485385481L);
        entityBuilder.c();
    }

    private static void buildEntityUserSettings(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "UserSettings");
        entityBuilder.e(11, 6150537812225369005L);
        // Here 33 is "vpn_enable_int", the highest property id. Id 21 is unused, and several ids
        // (26, 29, 27, 30, 28) are declared out of numeric order.
        entityBuilder.f(33, 6184026814723133323L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 1032292915955967386L);
        propertyBuilder.a(129);
        entityBuilder.g(5, "logo").b(2, 6998259777945375076L);
        entityBuilder.g(5, "active_chrome").b(3, 5987990318201555728L);
        entityBuilder.g(5, "chrome_search").b(26, 8766058750483761893L);
        entityBuilder.g(5, "active").b(4, 5172990886531665798L);
        entityBuilder.g(5, "level").b(5, 3101914858941974993L);
        entityBuilder.g(5, "logs").b(6, 4844991683280348181L);
        entityBuilder.g(9, "browser_type").b(29, 6543479674002721909L);
        entityBuilder.g(5, "disable_launcher").b(7, 6927539091306069257L);
        entityBuilder.g(9, "date").b(8, 1821963771965639252L);
        entityBuilder.g(9, "date_chrome").b(27, 3610398256469597120L);
        entityBuilder.g(9, "name").b(9, 4402266412185088424L);
        entityBuilder.g(9, "phone").b(10, 8796378071869210290L);
        entityBuilder.g(9, "address").b(11, 364841709136486335L);
        entityBuilder.g(5, "level_1").b(12, 197557163848669202L);
        entityBuilder.g(5, "level_2").b(13, 7083138484883517696L);
        entityBuilder.g(5, "level_3").b(14, 946970302838369784L);
        entityBuilder.g(5, "level_4").b(15, 2511959310851371726L);
        entityBuilder.g(5, "level_5").b(16, 8561828377504969473L);
        entityBuilder.g(5, "level_6").b(17, 6722945586729627237L);
        entityBuilder.g(5, "level_7").b(18, 2491231806705342075L);
        entityBuilder.g(5, "level_8").b(19, 6941619739559537135L);
        entityBuilder.g(5, "level_9").b(20, 3600058930606346427L);
        entityBuilder.g(5, "knoxOn").b(22, 5753002385427705742L);
        entityBuilder.g(5, "white_app").b(30, 1178868330276098394L);
        entityBuilder.g(9, "SafeSearchStart").b(23, 555805611648050321L);
        entityBuilder.g(9, "SafeSearchMiddle").b(24, 4175664850125545003L);
        entityBuilder.g(9, "SafeSearchEnd").b(25, 964794822166994525L);
        entityBuilder.g(9, "dealer").b(28, 2743729266580843669L);
        io.objectbox.e_2 blockTenMinuteProperty = entityBuilder.g(5, "block_ten_minute");
        blockTenMinuteProperty.b(31, 4184209471329604281L);
        blockTenMinuteProperty.a(2);
        entityBuilder.g(1, "vpn_enable").b(32, 3174688926346728724L);
        io.objectbox.e_2 vpnEnableIntProperty = entityBuilder.g(5, "vpn_enable_int");
        vpnEnableIntProperty.b(33, 6184026814723133323L);
        vpnEnableIntProperty.a(2);
        entityBuilder.c();
    }

    private static void buildEntityVPNProtectedUrl(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "VPNProtectedUrl");
        entityBuilder.e(21, 6393502008837836037L);
        entityBuilder.f(2, 8133404898901497469L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 2441953497167405416L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "url").b(2, 8133404898901497469L);
        entityBuilder.c();
    }

    private static void buildEntityWebViewWL(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "WebViewWL");
        entityBuilder.e(12, 1214223563632880813L);
        entityBuilder.f(2, 6284982224939419875L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 6148134149855687903L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 6284982224939419875L);
        entityBuilder.c();
    }

    private static void buildEntityWebWords(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "WebWords");
        entityBuilder.e(13, 7365284025493364142L);
        entityBuilder.f(10, 3229875534059062463L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 6667493806072644209L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "words").b(2, 1153230130929268518L);
        entityBuilder.g(5, "allClasses").b(3, 983547404685961145L);
        entityBuilder.g(5, "exact").b(4, 2083168737605453396L);
        entityBuilder.g(5, "withSpaces").b(5, 162681643057199788L);
        entityBuilder.g(5, "whiteWord").b(6, 3383243597662766010L);
        entityBuilder.g(5, "shopping").b(7, 7278929045788382582L);
        entityBuilder.g(5, "news").b(8, 7794160539532168103L);
        entityBuilder.g(5, "needTwice").b(9, 3422952621169107492L);
        entityBuilder.g(5, "text").b(10, 3229875534059062463L);
        entityBuilder.c();
    }

    private static void buildEntityWebWordsClass(f_2 modelBuilder) {
        d entityBuilder = ModelHelper.entity(modelBuilder, modelBuilder, "WebWordsClass");
        entityBuilder.e(14, 8186809504902937278L);
        entityBuilder.f(3, 182380900937806872L);
        entityBuilder.d();
        io.objectbox.e_2 propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.b(1, 421751499250918329L);
        propertyBuilder.a(129);
        entityBuilder.g(9, "pkg").b(2, 977231108852064829L);
        entityBuilder.g(9, "appClass").b(3, 182380900937806872L);
        entityBuilder.c();
    }

    /**
     * Wraps the model bytes and registers each entity's generated info, in the same order as
     * getModel builds them.
     */
    public static io.objectbox.b_2 builder() {
        io.objectbox.b_2 builder = new io.objectbox.b_2(getModel());
        builder.a(AppClass_.__INSTANCE);
        builder.a(AppFolder_.__INSTANCE);
        builder.a(AppWords_.__INSTANCE);
        builder.a(BlockName_.__INSTANCE);
        builder.a(ChineseDevice_.__INSTANCE);
        builder.a(ChineseGuide_.__INSTANCE);
        builder.a(ChromeFilterItem_.__INSTANCE);
        builder.a(ExecutedMdmCommand_.__INSTANCE);
        builder.a(G2App_.__INSTANCE);
        builder.a(GeneralSettings_.__INSTANCE);
        builder.a(KSPackage_.__INSTANCE);
        builder.a(MdmLine_.__INSTANCE);
        builder.a(ScreenBlock_.__INSTANCE);
        builder.a(SecLine_.__INSTANCE);
        builder.a(SpecialBlockPkg_.__INSTANCE);
        builder.a(TelegramFilterItem_.__INSTANCE);
        builder.a(UserSettings_.__INSTANCE);
        builder.a(VPNProtectedUrl_.__INSTANCE);
        builder.a(WebViewWL_.__INSTANCE);
        builder.a(WebWords_.__INSTANCE);
        builder.a(WebWordsClass_.__INSTANCE);
        return builder;
    }
}
