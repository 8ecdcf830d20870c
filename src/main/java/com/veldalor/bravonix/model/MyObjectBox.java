/*
 * Describes the storage layout of twenty-one entity types as an ObjectBox model and passes it,
 * with each entity's info object, to a store builder. getModel creates one ModelBuilder and hands
 * it to one method per entity. Each of those methods opens its entity with an id/uid pair, records
 * the highest property id, and declares every property with its own id/uid and a type code before
 * calling entityDone. After the last entity, build() turns the model into bytes. builder() gives
 * those bytes to a BoxStoreBuilder and registers the matching info objects, and the caller then
 * configures and opens the store.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;
import io.objectbox.model.EntityFlags;

/**
 * Defines the ObjectBox model of all entities and provides the store builder.
 */
public class MyObjectBox {
    /**
     * Returns the whole model as the byte array that BoxStoreBuilder takes. The same ModelBuilder
     * is shared by every buildEntity method, so each entity is added to one model in call order.
     * Nothing is cached: each call builds a new model from scratch.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Last entity, index and relation ids with their uids
        modelBuilder.lastEntityId(21, 6393502008837836037L);
        // No property builder in this class sets an index id, so the model records no index and
        // both values are 0.
        modelBuilder.lastIndexId(0, 0L);
        // Relation id 1 is the only relation declared in this class. It is the g2Apps relation
        // built in buildEntityAppFolder, which passes the same id and uid.
        modelBuilder.lastRelationId(1, 686039029002943938L);

        // Entities are added in name order, not id order. Each entity's id comes from its own id()
        // call, so ChineseGuide gets id 16 even though it is added sixth. Each id from 1 to 21 is
        // used exactly once.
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

        // Runs after every entity has been closed with entityDone, so the serialised model holds
        // all twenty-one entities and the last entity and relation ids set above.
        return modelBuilder.build();
    }

    /**
     * Same pattern for every entity. lastPropertyId always gets the highest property id and
     * that property's uid; here (3, 2360921496284004864L) belongs to "appClass". Adding a property
     * with a higher id means updating that pair too.
     */
    private static void buildEntityAppClass(ModelBuilder modelBuilder) {
        // entity() starts an entity that stays open for id, flags and property calls until
        // entityDone() at the end of the method. The name given here is the entity name stored in
        // the model.
        EntityBuilder entityBuilder = modelBuilder.entity("AppClass");
        // AppClass has entity id 1. Its uid is what identifies the entity across model changes, so
        // the pair must stay as it is once data exists.
        entityBuilder.id(1, 7868776248796792919L);
        entityBuilder.lastPropertyId(3, 2360921496284004864L);
        // Every entity in this class sets this flag except ExecutedMdmCommand, which calls no
        // flags() at all.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The second argument to property() is the library's property type code. The "id" property
        // uses the same code and id number 1 in every entity here.
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 1042572708601706505L);
        // Every entity's id property gets flags 129, except GeneralSettings, whose id property
        // gets flags 1.
        propertyBuilder.flags(129);
        // Plain properties chain id() straight onto property() because they need no flags. Ids
        // rise in declaration order here, 2 and then 3.
        entityBuilder.property("pkg", 9).id(2, 5037604320618331413L);
        entityBuilder.property("appClass", 9).id(3, 2360921496284004864L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppFolder(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AppFolder");
        // AppFolder's id 2 is not part of its relation. The relation's target is G2App, entity 6,
        // as passed in the relation() call below.
        entityBuilder.id(2, 5456879406461541939L);
        entityBuilder.lastPropertyId(3, 5325708403632124716L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2217190415157042168L);
        propertyBuilder.flags(129);
        // "number" and "name" use different type codes, 5 and 9. The same two codes appear on many
        // other properties in this class.
        entityBuilder.property("number", 5).id(2, 7079675665695934578L);
        entityBuilder.property("name", 9).id(3, 5325708403632124716L);
        // To-many relation "g2Apps" pointing to G2App: relation id 1 with the uid also recorded in
        // getModel as the last relation id, and the id/uid pair G2App passes to its own id().
        entityBuilder.relation("g2Apps", 1, 686039029002943938L, 6, 8875048011742288043L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppWords(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AppWords");
        entityBuilder.id(3, 5956030100829427553L);
        // The highest property is "wordClass", id 4, so its id and uid are the pair given to
        // lastPropertyId.
        entityBuilder.lastPropertyId(4, 8191106028235543097L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 4160130445920362039L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 5625322521873352307L);
        entityBuilder.property("words", 9).id(3, 6675356112607244142L);
        entityBuilder.property("wordClass", 9).id(4, 8191106028235543097L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBlockName(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("BlockName");
        // BlockName's "Is10MinBlock" shares its name with a SecLine property, but each has its own
        // uid. Property uids in this class are per entity, even when names repeat, as "pkg" does
        // in many entities.
        entityBuilder.id(4, 2688817076411634770L);
        entityBuilder.lastPropertyId(4, 4928308389948495692L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 4814225458423246323L);
        propertyBuilder.flags(129);
        entityBuilder.property("name", 9).id(2, 750289066342366732L);
        entityBuilder.property("Is10MinBlock", 5).id(3, 8633290589705088636L);
        entityBuilder.property("exact", 5).id(4, 4928308389948495692L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChineseDevice(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ChineseDevice");
        entityBuilder.id(5, 6033435299318698338L);
        // ChineseDevice has only the id and one name property, so the name's id 2 is also the
        // highest property id.
        entityBuilder.lastPropertyId(2, 5046038295304379991L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 5234383219176900342L);
        propertyBuilder.flags(129);
        entityBuilder.property("name", 9).id(2, 5046038295304379991L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChineseGuide(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ChineseGuide");
        // ChineseGuide has entity id 16 although it is the sixth entity built. The ids follow no
        // alphabetical pattern.
        entityBuilder.id(16, 7464655110200030542L);
        entityBuilder.lastPropertyId(5, 2096950642661384270L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 6674413961099967496L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 4928138336457834720L);
        entityBuilder.property("classes", 9).id(3, 6846736896956766140L);
        entityBuilder.property("message", 9).id(4, 364611456822043137L);
        entityBuilder.property("seder", 5).id(5, 2096950642661384270L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChromeFilterItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ChromeFilterItem");
        // Entity id 17, with a single "url" property. VPNProtectedUrl, entity 21, has the same
        // layout with its own uids.
        entityBuilder.id(17, 1413119418556372828L);
        entityBuilder.lastPropertyId(2, 5917072155406318817L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 5800405462758521837L);
        propertyBuilder.flags(129);
        entityBuilder.property("url", 9).id(2, 5917072155406318817L);
        entityBuilder.entityDone();
    }

    private static void buildEntityExecutedMdmCommand(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ExecutedMdmCommand");
        // ExecutedMdmCommand, entity 19, is the only entity here that sets no entity flags.
        entityBuilder.id(19, 4929492038697592914L);
        entityBuilder.lastPropertyId(4, 679918087686444905L);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 3372540146041860731L);
        propertyBuilder.flags(129);
        entityBuilder.property("command", 9).id(2, 4724494087758666158L);
        entityBuilder.property("command_param", 9).id(3, 40655608035999412L);
        // "executedAt" uses type code 6, the same code as the id property, unlike the other
        // properties of this entity.
        entityBuilder.property("executedAt", 6).id(4, 679918087686444905L);
        entityBuilder.entityDone();
    }

    private static void buildEntityG2App(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("G2App");
        // This id/uid pair is repeated as the target in AppFolder's relation() call. Changing it
        // here without changing it there would leave the relation pointing at a different entity.
        entityBuilder.id(6, 8875048011742288043L);
        // G2App uses property ids 1 to 19 with no gaps, so the last one, "google_play_name", gives
        // the pair here.
        entityBuilder.lastPropertyId(19, 5315994253012427233L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2876828720989573680L);
        propertyBuilder.flags(129);
        entityBuilder.property("name", 9).id(2, 8207970202531573398L);
        entityBuilder.property("text", 9).id(3, 4745850984758467795L);
        entityBuilder.property("logo", 9).id(4, 3750594099674999926L);
        entityBuilder.property("screen", 9).id(5, 7067621717429454102L);
        entityBuilder.property("download", 9).id(6, 8047886482560792550L);
        entityBuilder.property("date", 9).id(7, 6403400506844755457L);
        entityBuilder.property("lastUpdate", 9).id(8, 8731714372816024499L);
        entityBuilder.property("version", 9).id(9, 4588737742359539428L);
        entityBuilder.property("size", 9).id(10, 8677738632257813901L);
        entityBuilder.property("pkg", 9).id(11, 6516172943818175443L);
        entityBuilder.property("level_kp", 5).id(12, 2207055082871589390L);
        entityBuilder.property("level_smart", 5).id(13, 8080990902474886079L);
        entityBuilder.property("level_type", 5).id(14, 7247163730506260287L);
        entityBuilder.property("folder", 5).id(15, 7887902875727346154L);
        entityBuilder.property("home", 5).id(16, 4302012011845350172L);
        entityBuilder.property("free", 5).id(17, 6409806892318154751L);
        entityBuilder.property("personal", 5).id(18, 1278648163758065361L);
        entityBuilder.property("google_play_name", 9).id(19, 5315994253012427233L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeneralSettings(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GeneralSettings");
        // GeneralSettings is entity 7. Its highest property id is 7, even though only four
        // properties are declared.
        entityBuilder.id(7, 2715272433367326122L);
        entityBuilder.lastPropertyId(7, 202404022166648898L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 3144253049347655628L);
        // Unlike the id properties of the other twenty entities, which use flags 129, this one
        // uses flags 1.
        propertyBuilder.flags(1);
        // Property ids 3 to 5 are unused. The lastPropertyId(7, ...) pair matches "ChromeWhiteCloseDelay", the
        // highest id.
        entityBuilder.property("ActionsToAllowOnGP", 5).id(2, 9218302310168627660L);
        entityBuilder.property("ChromeBackDelay", 5).id(6, 6197840475718234869L);
        entityBuilder.property("ChromeWhiteCloseDelay", 5).id(7, 202404022166648898L);
        entityBuilder.entityDone();
    }

    private static void buildEntityKSPackage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("KSPackage");
        // KSPackage's "toChrome" shares its name with a SecLine property but has its own uid.
        entityBuilder.id(8, 1136832032107785330L);
        entityBuilder.lastPropertyId(4, 3300853769124235440L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 8650149572280811207L);
        propertyBuilder.flags(129);
        entityBuilder.property("name", 9).id(2, 6768904136010249300L);
        entityBuilder.property("level", 5).id(3, 3521206254790327917L);
        entityBuilder.property("toChrome", 5).id(4, 3300853769124235440L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMdmLine(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MdmLine");
        // MdmLine declares "command" and "command_param" like ExecutedMdmCommand but without
        // "executedAt". It is a separate entity, 20, with its own uids.
        entityBuilder.id(20, 2984532581732632128L);
        entityBuilder.lastPropertyId(3, 6733201825678042501L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 3318428861153642696L);
        propertyBuilder.flags(129);
        entityBuilder.property("command", 9).id(2, 4061367384886542997L);
        entityBuilder.property("command_param", 9).id(3, 6733201825678042501L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScreenBlock(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ScreenBlock");
        entityBuilder.id(9, 2288998234615310426L);
        // ScreenBlock uses property ids 1 to 11 in declaration order. These are the properties
        // that ScreenBlockCursor.put writes.
        entityBuilder.lastPropertyId(11, 6427299867834468469L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2773912970510047583L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 3387813843599881218L);
        entityBuilder.property("cls", 9).id(3, 8189678779922346393L);
        entityBuilder.property("x_1", 5).id(4, 1949741595010292143L);
        entityBuilder.property("x_2", 5).id(5, 7907122644194941497L);
        entityBuilder.property("y_1", 5).id(6, 7111945217306695791L);
        entityBuilder.property("y_2", 5).id(7, 6878983685058725058L);
        entityBuilder.property("level", 5).id(8, 2940179409353652275L);
        entityBuilder.property("heb", 5).id(9, 994790253538117062L);
        entityBuilder.property("white", 5).id(10, 2390829127151760743L);
        entityBuilder.property("rotation", 5).id(11, 6427299867834468469L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySecLine(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SecLine");
        entityBuilder.id(10, 4607676340741560950L);
        // SecLine's property ids skip 24, 29 and 32. The highest, 33, belongs to
        // "not_in_permissions_int", which is why its id and uid are the pair here.
        entityBuilder.lastPropertyId(33, 1616964721849039084L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 6101129629542707585L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 5060002723952364042L);
        entityBuilder.property("cls", 9).id(3, 4162428225343310566L);
        entityBuilder.property("words", 9).id(4, 5198650677921716148L);
        entityBuilder.property("level_kp", 5).id(5, 6123068952168445366L);
        entityBuilder.property("level_magen", 5).id(6, 8528014152833735309L);
        entityBuilder.property("level_type", 5).id(7, 5388841996073020572L);
        entityBuilder.property("web", 5).id(8, 7346269152221925278L);
        entityBuilder.property("text", 5).id(9, 6383247151767319513L);
        entityBuilder.property("exact", 5).id(10, 8702364240528087915L);
        entityBuilder.property("withSpaces", 5).id(11, 42158902026298940L);
        entityBuilder.property("needTwice", 5).id(12, 7280191570610944140L);
        entityBuilder.property("shopping", 5).id(13, 7348556772927684431L);
        entityBuilder.property("news", 5).id(14, 6632401256356299585L);
        entityBuilder.property("screen", 5).id(15, 1500402809273651647L);
        entityBuilder.property("toChrome", 5).id(16, 6768510339226019216L);
        entityBuilder.property("Is10MinBlock", 5).id(17, 8318918097453422561L);
        // Properties do not need to be declared in id order. Here 19 and 21 come before 18 and 20,
        // because each property's id is set explicitly.
        entityBuilder.property("special_block", 5).id(19, 5832749552034419408L);
        entityBuilder.property("white", 5).id(21, 8842052831045052225L);
        entityBuilder.property("id_user", 9).id(18, 1557532031117105550L);
        entityBuilder.property("type_event", 9).id(20, 4222174999578939589L);
        entityBuilder.property("block_msg", 9).id(22, 8330195378880066720L);
        entityBuilder.property("auto_click", 9).id(23, 2611120372833528655L);
        entityBuilder.property("to_search", 5).id(25, 8833901767457095424L);
        entityBuilder.property("start_block", 9).id(26, 3468533310586248792L);
        entityBuilder.property("stop_block", 9).id(27, 3653773757154882900L);
        entityBuilder.property("enable_block", 5).id(28, 6065140542493742898L);
        entityBuilder.property("endBlock", 9).id(30, 2754484621772192385L);
        // This property uses type code 1, while "not_in_permissions_int" below uses code 5 and id
        // 33.
        entityBuilder.property("not_in_permissions", 1).id(31, 6886976438506527758L);
        entityBuilder.property("not_in_permissions_int", 5).id(33, 1616964721849039084L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySpecialBlockPkg(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SpecialBlockPkg");
        entityBuilder.id(15, 6651854398248260180L);
        entityBuilder.lastPropertyId(2, 1365457990515213401L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 3243462653857640733L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 1365457990515213401L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTelegramFilterItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TelegramFilterItem");
        entityBuilder.id(18, 2218940011736011713L);
        entityBuilder.lastPropertyId(4, 7946283354485385481L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 7051248465895379109L);
        propertyBuilder.flags(129);
        // Property ids 2 and 3 are not used. The lastPropertyId(4, ...) pair matches this property.
        entityBuilder.property("chatIdStr", 9).id(4, 7946283354485385481L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserSettings(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserSettings");
        entityBuilder.id(11, 6150537812225369005L);
        // UserSettings' ids run up to 33 and skip only 21. Several properties, such as
        // "chrome_search" (26) and "browser_type" (29), are declared among lower ids.
        entityBuilder.lastPropertyId(33, 6184026814723133323L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 1032292915955967386L);
        propertyBuilder.flags(129);
        entityBuilder.property("logo", 5).id(2, 6998259777945375076L);
        entityBuilder.property("active_chrome", 5).id(3, 5987990318201555728L);
        entityBuilder.property("chrome_search", 5).id(26, 8766058750483761893L);
        entityBuilder.property("active", 5).id(4, 5172990886531665798L);
        entityBuilder.property("level", 5).id(5, 3101914858941974993L);
        entityBuilder.property("logs", 5).id(6, 4844991683280348181L);
        entityBuilder.property("browser_type", 9).id(29, 6543479674002721909L);
        entityBuilder.property("disable_launcher", 5).id(7, 6927539091306069257L);
        entityBuilder.property("date", 9).id(8, 1821963771965639252L);
        entityBuilder.property("date_chrome", 9).id(27, 3610398256469597120L);
        entityBuilder.property("name", 9).id(9, 4402266412185088424L);
        entityBuilder.property("phone", 9).id(10, 8796378071869210290L);
        entityBuilder.property("address", 9).id(11, 364841709136486335L);
        entityBuilder.property("level_1", 5).id(12, 197557163848669202L);
        entityBuilder.property("level_2", 5).id(13, 7083138484883517696L);
        entityBuilder.property("level_3", 5).id(14, 946970302838369784L);
        entityBuilder.property("level_4", 5).id(15, 2511959310851371726L);
        entityBuilder.property("level_5", 5).id(16, 8561828377504969473L);
        entityBuilder.property("level_6", 5).id(17, 6722945586729627237L);
        entityBuilder.property("level_7", 5).id(18, 2491231806705342075L);
        entityBuilder.property("level_8", 5).id(19, 6941619739559537135L);
        entityBuilder.property("level_9", 5).id(20, 3600058930606346427L);
        entityBuilder.property("knoxOn", 5).id(22, 5753002385427705742L);
        entityBuilder.property("white_app", 5).id(30, 1178868330276098394L);
        entityBuilder.property("SafeSearchStart", 9).id(23, 555805611648050321L);
        entityBuilder.property("SafeSearchMiddle", 9).id(24, 4175664850125545003L);
        entityBuilder.property("SafeSearchEnd", 9).id(25, 964794822166994525L);
        entityBuilder.property("dealer", 9).id(28, 2743729266580843669L);
        // Kept in a variable so that flags(2) can be set after id(). Only this property and
        // "vpn_enable_int" get flags 2 in this class.
        PropertyBuilder blockTenMinuteProperty = entityBuilder.property("block_ten_minute", 5);
        blockTenMinuteProperty.id(31, 4184209471329604281L);
        blockTenMinuteProperty.flags(2);
        // "vpn_enable" uses type code 1, like SecLine's "not_in_permissions", and is followed by
        // an int-coded variant with the next id.
        entityBuilder.property("vpn_enable", 1).id(32, 3174688926346728724L);
        PropertyBuilder vpnEnableIntProperty = entityBuilder.property("vpn_enable_int", 5);
        vpnEnableIntProperty.id(33, 6184026814723133323L);
        vpnEnableIntProperty.flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityVPNProtectedUrl(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("VPNProtectedUrl");
        // Entity id 21 and this uid are the same pair passed to lastEntityId in getModel. A new
        // entity would take id 22 and would need that pair updated too.
        entityBuilder.id(21, 6393502008837836037L);
        entityBuilder.lastPropertyId(2, 8133404898901497469L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2441953497167405416L);
        propertyBuilder.flags(129);
        entityBuilder.property("url", 9).id(2, 8133404898901497469L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWebViewWL(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("WebViewWL");
        entityBuilder.id(12, 1214223563632880813L);
        // Only the id and "pkg" are declared, so "pkg" with id 2 gives the highest-property pair.
        entityBuilder.lastPropertyId(2, 6284982224939419875L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 6148134149855687903L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 6284982224939419875L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWebWords(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("WebWords");
        entityBuilder.id(13, 7365284025493364142L);
        // WebWords uses property ids 1 to 10 with no gaps. "text", id 10, is the last.
        entityBuilder.lastPropertyId(10, 3229875534059062463L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 6667493806072644209L);
        propertyBuilder.flags(129);
        entityBuilder.property("words", 9).id(2, 1153230130929268518L);
        entityBuilder.property("allClasses", 5).id(3, 983547404685961145L);
        entityBuilder.property("exact", 5).id(4, 2083168737605453396L);
        entityBuilder.property("withSpaces", 5).id(5, 162681643057199788L);
        entityBuilder.property("whiteWord", 5).id(6, 3383243597662766010L);
        entityBuilder.property("shopping", 5).id(7, 7278929045788382582L);
        entityBuilder.property("news", 5).id(8, 7794160539532168103L);
        entityBuilder.property("needTwice", 5).id(9, 3422952621169107492L);
        entityBuilder.property("text", 5).id(10, 3229875534059062463L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWebWordsClass(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("WebWordsClass");
        // WebWordsClass has the same property names as AppClass ("pkg", "appClass") but its own
        // entity id, 14, and its own uids.
        entityBuilder.id(14, 8186809504902937278L);
        entityBuilder.lastPropertyId(3, 182380900937806872L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 421751499250918329L);
        propertyBuilder.flags(129);
        entityBuilder.property("pkg", 9).id(2, 977231108852064829L);
        entityBuilder.property("appClass", 9).id(3, 182380900937806872L);
        entityBuilder.entityDone();
    }

    /**
     * Returns an unopened builder. getModel supplies the model bytes, and one info object is
     * registered for each of the twenty-one entities built there, in the same name order. The
     * caller finishes configuring the builder and builds the store.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs on every call, so each builder gets its own copy of the model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AppClass_.__INSTANCE);
        builder.entity(AppFolder_.__INSTANCE);
        builder.entity(AppWords_.__INSTANCE);
        builder.entity(BlockName_.__INSTANCE);
        builder.entity(ChineseDevice_.__INSTANCE);
        builder.entity(ChineseGuide_.__INSTANCE);
        builder.entity(ChromeFilterItem_.__INSTANCE);
        builder.entity(ExecutedMdmCommand_.__INSTANCE);
        builder.entity(G2App_.__INSTANCE);
        builder.entity(GeneralSettings_.__INSTANCE);
        builder.entity(KSPackage_.__INSTANCE);
        builder.entity(MdmLine_.__INSTANCE);
        builder.entity(ScreenBlock_.__INSTANCE);
        builder.entity(SecLine_.__INSTANCE);
        builder.entity(SpecialBlockPkg_.__INSTANCE);
        builder.entity(TelegramFilterItem_.__INSTANCE);
        builder.entity(UserSettings_.__INSTANCE);
        builder.entity(VPNProtectedUrl_.__INSTANCE);
        builder.entity(WebViewWL_.__INSTANCE);
        builder.entity(WebWords_.__INSTANCE);
        builder.entity(WebWordsClass_.__INSTANCE);
        return builder;
    }
}
